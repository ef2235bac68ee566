/*
 * Robolectric tests for the cut-out flow: erasing, restoring and undoing in
 * RemoveBackgroundActivity, the crop and erase path through CropPhotoActivity and EraserActivity,
 * and smoothing and saving in FeatherActivity, which hands the PNG to a mirror screen. setUp
 * writes a 120x90 asymmetric photo, points GlobalApps.saveDir at a temporary folder and makes
 * AsyncTask work run inline; tearDown undoes that. Strokes are given in bitmap coordinates and
 * mapped to view coordinates through the image view's zoom and translation. openNext builds each
 * following screen from the intent the previous one started, and results are read from statics
 * such as EraserActivity.workBitmap and FeatherActivity.previewBitmap.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.eraser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.CropPhotoActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserCanvas;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.FeatherActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.DittoMirrorAct;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.MirrorAct;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode is needed because every check reads real pixels from drawn or decoded
 * bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The unedited photo, kept so pixels the tools should leave alone can be compared exactly.
     */
    private Bitmap input;
    private String path;

    @Before
    public void setUp() throws Exception {
        TestImages.grantStorage();
        // 120x90: left half red, right half blue, green top-left quarter.
        input = TestImages.asymmetric(120, 90);
        path = TestImages.savePng(input, tmp.getRoot(), "photo.png").getPath();
        // Saved PNGs land under this temporary folder, so the save test can locate them.
        GlobalApps.saveDir = tmp.newFolder("saved");
        // AsyncTask work runs at once; its onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Puts the normal AsyncTask executor back so the inline override does not carry into other
        // tests.
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets worker threads finish what they post to the main looper. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms each, about 5 seconds, idling the main looper each round
        // so callbacks posted by worker threads run. It fails with "timed out" if the condition
        // never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, which is enough for these views; recycle returns
        // the event to the pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger stroke through the given view points (x0, y0, x1, y1, ...). */
    private static void stroke(View view, float... points) {
        // DOWN at the first pair, MOVE through each later pair and UP at the last pair. The array
        // must hold at least one x,y pair and an even count; idling afterwards lets posted redraws
        // and state changes apply.
        touch(view, MotionEvent.ACTION_DOWN, points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
        idle();
    }

    /** A stroke along bitmap row y from x0 to x1, the finger held toolbarOffset below it. */
    private static void strokeRow(RemoveBackgroundActivity a, float x0, float x1, float y) {
        // View x = t.x + bitmap x * zoom. View y also adds toolbarOffset, because the screen draws
        // that far above the finger. Five points are spaced evenly: x0 30 and x1 90 give bitmap x
        // 30, 45, 60, 75 and 90, and with zoom 2 and t.x 10 these become view x 70, 100, 130, 160
        // and 190.
        float z = a.imageView.getCurrentZoom();
        PointF t = a.imageView.getTransForm();
        float vy = t.y + y * z + a.toolbarOffset;
        float[] points = new float[10];
        for (int i = 0; i < 5; i++) {
            points[2 * i] = t.x + (x0 + (x1 - x0) * i / 4) * z;
            points[2 * i + 1] = vy;
        }
        stroke(a.imageView, points);
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private RemoveBackgroundActivity openRemoveBackground(String file) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveBackgroundActivity.class)
                .putExtra("path", file);
        RemoveBackgroundActivity a = Robolectric.buildActivity(RemoveBackgroundActivity.class, intent).setup().get();
        // Waits until the bitmap has loaded, or until the screen gives up and finishes on a bad
        // file.
        waitFor(() -> a.workingBitmap != null || a.isFinishing());
        return a;
    }

    /** Opens the screen that from started; requestCode -1 means started without a result. */
    private static <T extends Activity> T openNext(Activity from, Class<T> screen, int requestCode) {
        Intent next;
        if (requestCode < 0) {
            next = shadowOf(from).getNextStartedActivity();
        } else {
            ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            assertEquals(requestCode, started.requestCode);
            next = started.intent;
        }
        assertNotNull(next);
        // Checks that the right screen was started before building it from the exact intent that
        // was sent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /**
     * Compares full ARGB values at one point and names that point in the failure message.
     */
    private static void assertSame(Bitmap expected, Bitmap actual, int x, int y) {
        assertEquals("pixel " + x + "," + y, expected.getPixel(x, y), actual.getPixel(x, y));
    }

    @Test
    public void removeBackgroundErasesAStrokeAndUndoRedoIt() throws Exception {
        RemoveBackgroundActivity a = openRemoveBackground(path);
        // The stand-in segmentation keeps every pixel; the screen starts on the Erase tool.
        assertEquals(a.eraseMode, a.selectedTool);
        // Before any stroke the working bitmap still matches the photo at three spread-out points.
        for (int[] p : new int[][]{{5, 5}, {60, 45}, {100, 80}}) {
            assertSame(input, a.workingBitmap, p[0], p[1]);
        }
        // Erasing along row 45 from x 30 to x 90 clears both 60 and 40. Row 5, 40 rows up, stays
        // untouched, so the brush does not reach that far.
        strokeRow(a, 30, 90, 45);
        assertEquals(0, Color.alpha(a.workingBitmap.getPixel(60, 45)));
        assertEquals(0, Color.alpha(a.workingBitmap.getPixel(40, 45)));
        assertSame(input, a.workingBitmap, 60, 5);
        assertEquals("1", a.undoCountText.getText().toString());

        // Undo brings the pixel back and moves the step onto the redo count; redo erases it again.
        click(a, R.id.btn_undo);
        assertSame(input, a.workingBitmap, 60, 45);
        assertEquals("1", a.redoCountText.getText().toString());
        click(a, R.id.btn_redo);
        assertEquals(0, Color.alpha(a.workingBitmap.getPixel(60, 45)));

        // Background tool: a swatch colours the preview behind the cut-out.
        click(a, R.id.lin_Background);
        RecyclerView colors = a.findViewById(R.id.recycler_view_color_picker);
        // Swatch 3 of the colour picker paints the preview background red.
        assertTrue(colors.getChildAt(3).performClick());
        assertEquals(Color.RED, ((ColorDrawable) a.transparentBackground.getBackground()).getColor());
    }

    @Test
    public void doneFeatherSaveWritesTheCutOutAndOpensTheMirrorForTheFlag() throws Exception {
        RemoveBackgroundActivity a = openRemoveBackground(path);
        strokeRow(a, 30, 90, 45);
        click(a, R.id.btn_save);
        // Save in the remove-background screen opens FeatherActivity for request 224, and its
        // preview already carries the erased pixel.
        FeatherActivity f = openNext(a, FeatherActivity.class, 224);
        assertEquals(0, Color.alpha(FeatherActivity.previewBitmap.getPixel(60, 45)));

        click(f, R.id.b2);  // black background
        // GlobalApps.adsLoaded decides the next screen: true opens DittoMirrorAct and false opens
        // MirrorAct. Both runs save the same cut-out.
        for (boolean ditto : new boolean[]{true, false}) {
            GlobalApps.adsLoaded = ditto;
            click(f, R.id.save_image_btn);
            Dialog choice = ShadowDialog.getLatestDialog();
            assertTrue(choice.findViewById(R.id.Cancel).performClick());  // "Save Edit"
            idle();
            Intent mirror = shadowOf(f).getNextStartedActivity();
            assertEquals((ditto ? DittoMirrorAct.class : MirrorAct.class).getName(), mirror.getComponent().getClassName());
            File saved = new File(mirror.getStringExtra("imgPath"));
            // The PNG is written to the cropFolderPrefix folder inside saveDir.
            assertEquals(new File(GlobalApps.saveDir, GlobalApps.cropFolderPrefix), saved.getParentFile());
            // The frame is kept whole, then doubled.
            Bitmap png = BitmapFactory.decodeFile(saved.getPath());
            assertEquals(2 * 120, png.getWidth());
            assertEquals(2 * 90, png.getHeight());
            // With the black background chosen, the erased centre (60,45) is saved as black at its
            // doubled position (120,90), while kept pixels match the photo at doubled coordinates.
            assertEquals(Color.BLACK, png.getPixel(2 * 60, 2 * 45));
            for (int[] p : new int[][]{{5, 5}, {40, 80}, {100, 10}}) {
                assertEquals(input.getPixel(p[0], p[1]), png.getPixel(2 * p[0], 2 * p[1]));
            }
        }
        // After saving, FeatherActivity leaves RESULT_OK for whichever screen started it.
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());
    }

    @Test
    public void savedCutOutIsTrimmedToItsSubjectWithItsLastColumnAndRow() throws Exception {
        // The subject fills columns 20..99 and rows 10..69 of a transparent photo; blue at its bottom right.
        Bitmap subject = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        // An 80x60 subject drawn at (20,10) fills columns 20..99 and rows 10..69 of an otherwise
        // transparent 120x90 bitmap.
        new Canvas(subject).drawBitmap(TestImages.asymmetric(80, 60), 20, 10, null);
        RemoveBackgroundActivity a = openRemoveBackground(TestImages.savePng(subject, tmp.getRoot(), "subject.png").getPath());
        click(a, R.id.btn_save);
        FeatherActivity f = openNext(a, FeatherActivity.class, 224);
        click(f, R.id.save_image_btn);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick());
        idle();
        Bitmap png = BitmapFactory.decodeFile(shadowOf(f).getNextStartedActivity().getStringExtra("imgPath"));
        // Trimmed to 80x60 and then doubled gives 160x120; the blue at (159,119) proves column 99
        // and row 69 were kept.
        assertEquals(2 * 80, png.getWidth());
        assertEquals(2 * 60, png.getHeight());
        assertEquals(Color.BLUE, png.getPixel(2 * 80 - 1, 2 * 60 - 1));
    }

    @Test
    public void manualCropEraseFeatherYieldsTheCroppedErasedImage() throws Exception {
        // CropPhotoActivity takes the file path in its "uri" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropPhotoActivity.class).putExtra("uri", path);
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, intent).setup().get();
        idle();
        click(crop, R.id.horizontalflip);
        click(crop, R.id.done);
        // The crop comes back through the static CropPhotoActivity.croppedBitmap rather than
        // through an intent.
        Bitmap cropped = CropPhotoActivity.croppedBitmap;
        // The crop of the flipped photo: its left edge is blue, the green corner is at the right.
        assertEquals(Color.BLUE, cropped.getPixel(1, cropped.getHeight() / 2));
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() - 2, cropped.getHeight() - 2));

        EraserActivity e = openNext(crop, EraserActivity.class, -1);
        // Idling the looper for a second runs the delayed import that builds eraserCanvas; waitFor
        // covers any work still pending after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> e.eraserCanvas != null);
        EraserCanvas canvas = e.eraserCanvas;
        assertEquals(1, canvas.mode);
        // Canvas pixels map to the cropped image through the 42 dp margin and the fit scale.
        int margin = 42;
        // The canvas holds the crop with a 42-pixel border on each side, scaled to fit. For
        // example, a 120-wide crop in a 408-wide canvas gives s = 408 / (120 + 84) = 2, and the
        // 30% point becomes (42 + 36) * 2 = 156.
        float s = canvas.baseBitmap.getWidth() / (float) (cropped.getWidth() + 2 * margin);
        float cy = (cropped.getHeight() / 2f + margin) * s;
        float cx0 = (margin + cropped.getWidth() * 0.3f) * s;
        float cx1 = (margin + cropped.getWidth() * 0.7f) * s;
        stroke(canvas, cx0, cy, (cx0 + cx1) / 2, cy, cx1, cy);
        click(e, R.id.save_image_btn);

        FeatherActivity f = openNext(e, FeatherActivity.class, 224);
        Bitmap result = EraserActivity.workBitmap;
        // The erased result keeps the crop's size, has a transparent centre and unchanged corners,
        // and FeatherActivity previews that same bitmap object.
        assertEquals(cropped.getWidth(), result.getWidth());
        assertEquals(cropped.getHeight(), result.getHeight());
        assertEquals(0, Color.alpha(result.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2)));
        assertSame(cropped, result, 5, 5);
        assertSame(cropped, result, cropped.getWidth() - 6, cropped.getHeight() - 6);
        assertTrue(FeatherActivity.previewBitmap == result);
        assertNotNull(f);
    }

    @Test
    public void theEraserLeftBeforeItsImageArrivesClosesQuietly() {
        // Destroyed without finishing, as on a rotation, before the delayed import made the canvas.
        Robolectric.buildActivity(EraserActivity.class).setup().destroy();
    }

    @Test
    public void undoKeepsAtMostThirtySteps_andABadFileClosesTheScreen() throws Exception {
        RemoveBackgroundActivity a = openRemoveBackground(path);
        // 31 strokes on separate rows (10, 12, ..., 70) each add an undo step, but only 30 are
        // kept.
        for (int i = 0; i < 31; i++) {
            strokeRow(a, 10, 20, 10 + i * 2);
        }
        assertEquals(30, a.undoStack.size());
        assertEquals("30", a.undoCountText.getText().toString());
        // A new stroke after an undo drops what redo could bring back.
        click(a, R.id.btn_undo);
        strokeRow(a, 60, 70, 80);
        assertEquals(0, a.redoStack.size());
        assertTrue(!a.findViewById(R.id.btn_redo).isEnabled());

        // An empty file cannot be decoded, so the screen must finish with RESULT_CANCELED and a
        // toast.
        File bad = tmp.newFile("broken.png");
        RemoveBackgroundActivity b = openRemoveBackground(bad.getPath());
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
        assertEquals("Image may be corrupted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoreBringsBackOriginalPixels_previewHoldAndDoneDropThePreview() throws Exception {
        RemoveBackgroundActivity a = openRemoveBackground(path);
        strokeRow(a, 20, 100, 45);
        click(a, R.id.lin_Restore);
        // Restore shows erased pixels faintly (alpha 150) as a preview.
        assertEquals(150, Color.alpha(a.workingBitmap.getPixel(80, 45)));
        View original = a.findViewById(R.id.show_original_btn);
        touch(original, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(0, Color.alpha(a.workingBitmap.getPixel(80, 45)));
        touch(original, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(150, Color.alpha(a.workingBitmap.getPixel(80, 45)));

        // A restore stroke from 20 to 40 on row 45 brings back the exact original pixel at 30.
        strokeRow(a, 20, 40, 45);
        assertSame(input, a.workingBitmap, 30, 45);
        // Save in restore mode keeps the restored pixels and turns pixels that are only previewed
        // back to transparent.
        click(a, R.id.btn_save);
        // Done in restore mode: restored pixels stay, the preview becomes transparent again.
        assertSame(input, EraserActivity.workBitmap, 30, 45);
        assertEquals(0, Color.alpha(EraserActivity.workBitmap.getPixel(80, 45)));
    }

    @Test
    public void offsetSliderMovesTheStrokeNotTheBrushSize() throws Exception {
        RemoveBackgroundActivity a = openRemoveBackground(path);
        int size = a.brushSize;
        SeekBar offset = a.findViewById(R.id.seekbarOffset);
        offset.setProgress(30);
        assertEquals(size, a.brushSize);
        // The slider sets toolbarOffset to (int)(30 * density) + 1, for example 31 at density 1 or
        // 61 at density 2, and leaves brushSize alone. strokeRow adds that offset, so the stroke
        // still lands on row 45.
        assertEquals((int) (30 * a.displayDensity) + 1, a.toolbarOffset);
        strokeRow(a, 30, 90, 45);
        assertEquals(0, Color.alpha(a.workingBitmap.getPixel(60, 45)));

        // Zoom tool: a one-finger drag draws nothing.
        click(a, R.id.lin_Zoom);
        // In the Zoom tool a one-finger drag moves the view only, so row 10 stays as in the photo.
        strokeRow(a, 30, 90, 10);
        assertSame(input, a.workingBitmap, 60, 10);
    }

    /** A tap on the seek bar at a fraction of its width, as a short drag ends. */
    private static void seekTo(SeekBar bar, float fraction) {
        // Places the touch inside the track, leaving out the padding; fraction 0.5 lands halfway
        // between the padded edges.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        idle();
    }

    @Test
    public void featherSmoothsTheEdgeAndZeroRestoresIt() throws Exception {
        Bitmap square = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.BLUE);
        // FeatherActivity takes its input from EraserActivity.workBitmap, so a solid blue 100x100
        // square is set there before the screen is built.
        EraserActivity.workBitmap = square;
        FeatherActivity f = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        idle();
        click(f, R.id.smooth_lay);
        SeekBar smooth = f.findViewById(R.id.seekbar);
        seekTo(smooth, 0.5f);
        // Halfway along the bar is progress 10.
        assertEquals(10, smooth.getProgress());
        // Smoothing creates a new preview bitmap, so the wait ends once previewBitmap is no longer
        // the square.
        waitFor(() -> FeatherActivity.previewBitmap != square);
        Bitmap feathered = FeatherActivity.previewBitmap;
        // The centre stays solid blue while pixels near the left and bottom edges fall below alpha
        // 128.
        assertEquals(Color.BLUE, feathered.getPixel(50, 50));
        assertTrue(Color.alpha(feathered.getPixel(1, 50)) < 128);
        assertTrue(Color.alpha(feathered.getPixel(50, 98)) < 128);
        seekTo(smooth, 0f);
        // Progress 0 puts the unsmoothed square object itself back as the preview.
        assertTrue(FeatherActivity.previewBitmap == square);
    }
}
