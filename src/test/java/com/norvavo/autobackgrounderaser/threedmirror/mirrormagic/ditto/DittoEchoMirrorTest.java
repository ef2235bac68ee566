/*
 * Robolectric tests for two mirror screens, DittoMirrorAct and MirrorAct, each opened with an
 * "imgPath" extra that names a 200x200 asymmetric cut-out PNG. The helpers click and then drain
 * the main looper, read a pixel from a slot's own bitmap or from the saved relCrops capture at a
 * fraction of a slot's box, and compare colours allowing 3 per channel. save() clicks Save and
 * checks that MainActivityold.resultBitmap matches relCrops in size and that PhotoEditor was
 * started with ACTION_MAIN. setUp clears that static so a capture left over from an earlier test
 * cannot pass the null check.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.ditto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.DittoMirrorAct;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.MirrorAct;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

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

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes bitmaps hold real drawn pixels, which every colour assertion here
 * reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DittoEchoMirrorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Path to the cut-out PNG, rewritten in each test's own temporary folder.
     */
    private String cutOut;

    @Before
    public void setUp() throws Exception {
        TestImages.grantStorage();
        // 200x200: left half red, right half blue, green top-left quarter.
        cutOut = TestImages.savePng(TestImages.asymmetric(200, 200), tmp.getRoot(), "cut.png").getPath();
        // Cleared so that save() can only see a capture made by the current test.
        MainActivityold.resultBitmap = null;
    }

    private <T extends Activity> T open(Class<T> screen) {
        // Both screens load the picture named by the "imgPath" extra; idling the main looper
        // afterwards runs whatever they post while opening, before any assertion.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("imgPath", cutOut);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here instead of silently doing nothing.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pixel of the captured relCrops at a fraction of a slot's box (the slot sits inside relCrops). */
    private static int captured(Bitmap capture, View slot, float fx, float fy) {
        // Walks up from the slot, adding each view's left and top until it reaches relCrops, which
        // gives the slot's offset inside the capture. relCrops' own position is not added. The
        // slot must lie inside relCrops, or the walk climbs past the root. Example: a slot at left
        // 10 inside a frame at left 50 gives x = 60, and fx .25 of a 100-wide slot samples x = 85.
        int x = 0, y = 0;
        for (View v = slot; v.getId() != R.id.relCrops; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        return capture.getPixel(x + (int) (slot.getWidth() * fx), y + (int) (slot.getHeight() * fy));
    }

    private static int slotPixel(Activity activity, int id, float fx, float fy) {
        // Reads the ImageView's own bitmap, so the result does not depend on layout or scaling;
        // the drawable must be a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }

    private static void assertColor(int expected, int actual) {
        // A tolerance of 3 per channel absorbs rounding from scaling and tinting; alpha is not
        // compared. The message shows both colours in hex.
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) <= 3
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 3
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 3);
    }

    /** Save draws relCrops into MainActivityold.resultBitmap and opens PhotoEditor with ACTION_MAIN. */
    private static Bitmap save(Activity activity) {
        click(activity, R.id.ibSave);
        Bitmap capture = MainActivityold.resultBitmap;
        assertNotNull(capture);
        View relCrops = activity.findViewById(R.id.relCrops);
        assertEquals(relCrops.getWidth(), capture.getWidth());
        assertEquals(relCrops.getHeight(), capture.getHeight());
        // Save must hand over to PhotoEditor with ACTION_MAIN rather than finish in place.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        return capture;
    }

    @Test
    public void dittoShowsArrangement11WithTintsOverChosenBackgroundAndSavesToEditor() {
        DittoMirrorAct ditto = open(DittoMirrorAct.class);
        // ibMirror and then ibMirror11 choose arrangement 11, which must replace the default
        // frame1.
        click(ditto, R.id.ibMirror);
        click(ditto, R.id.ibMirror11);
        assertEquals(View.VISIBLE, ditto.findViewById(R.id.frame11).getVisibility());
        assertEquals(View.INVISIBLE, ditto.findViewById(R.id.frame1).getVisibility());
        // ibBG2 and then ibBack5 choose the echodittoback5 background, which is checked below.
        click(ditto, R.id.ibBG2);
        click(ditto, R.id.ibBack5);

        Bitmap capture = save(ditto);
        // Plain copy, blue-tinted copies (slots 2-3), orange-tinted copies (slots 4-5).
        assertColor(Color.RED, captured(capture, ditto.findViewById(R.id.frame11_1), .25f, .75f));
        assertColor(Color.BLUE, captured(capture, ditto.findViewById(R.id.frame11_1), .75f, .75f));
        assertColor(Color.rgb(0x4F, 0, 1), captured(capture, ditto.findViewById(R.id.frame11_3), .25f, .75f));
        assertColor(Color.rgb(0xFF, 0, 1), captured(capture, ditto.findViewById(R.id.frame11_5), .25f, .75f));
        assertColor(Color.rgb(0, 0, 0x27), captured(capture, ditto.findViewById(R.id.frame11_5), .75f, .75f));
        // Outside the slots the chosen background shows.
        Bitmap back5 = BitmapFactory.decodeResource(ditto.getResources(), R.drawable.echodittoback5);
        // A point two pixels in from the bottom-right corner lies outside every slot and is
        // compared with the background resource's top-left pixel.
        assertColor(back5.getPixel(0, 0), capture.getPixel(capture.getWidth() - 2, capture.getHeight() - 2));
    }

    @Test
    public void echoShowsSideBySideFlippedCopiesAndSavesToEditor() {
        MirrorAct echo = open(MirrorAct.class);
        // ibMirror9 swaps the default rel1Back layout for rel9Back.
        click(echo, R.id.ibMirror9);
        assertEquals(View.VISIBLE, echo.findViewById(R.id.rel9Back).getVisibility());
        assertEquals(View.INVISIBLE, echo.findViewById(R.id.rel1Back).getVisibility());

        Bitmap capture = save(echo);
        // Slots 1-3 show the cut-out, slots 4-6 beside them its mirror image.
        assertColor(Color.RED, captured(capture, echo.findViewById(R.id.img9Type1), .25f, .75f));
        assertColor(Color.BLUE, captured(capture, echo.findViewById(R.id.img9Type1), .75f, .75f));
        // The mirrored slot has red and blue swapped between its left and right quarters.
        assertColor(Color.BLUE, captured(capture, echo.findViewById(R.id.img9Type4), .25f, .75f));
        assertColor(Color.RED, captured(capture, echo.findViewById(R.id.img9Type4), .75f, .75f));
    }

    @Test
    public void echoFadesSlotBySlot() {
        MirrorAct echo = open(MirrorAct.class);
        // Each pair is a slot id and the image alpha it must have when the screen opens.
        int[][] expected = {
                {R.id.img1Type1, 255}, {R.id.img1Type2, 240}, {R.id.img1Type3, 210},
                {R.id.img1Type4, 167}, {R.id.img1Type5, 127}, {R.id.img1Type6, 100},
                {R.id.img2Type6, 127}, {R.id.img3Type5, 100}, {R.id.img4Type4, 127},
                {R.id.img5Type1, 127}, {R.id.img5Type3, 180}, {R.id.img5Type5, 210},
                {R.id.img5Type6, 240}, {R.id.img5Type7, 240}, {R.id.img5Type8, 255},
                {R.id.img8Type3, 255}, {R.id.img8Type5, 220}, {R.id.img8Type7, 180}, {R.id.img8Type9, 127},
                {R.id.img9Type4, 255}, {R.id.imagef21_5, 255}};
        for (int[] slot : expected) {
            // The resource entry name in the message says which slot failed.
            assertEquals(echo.getResources().getResourceEntryName(slot[0]), slot[1],
                    ((ImageView) echo.findViewById(slot[0])).getImageAlpha());
        }
    }

    @Test
    public void flipMirrorsEveryCopyAndTwiceRestoresIt() {
        DittoMirrorAct ditto = open(DittoMirrorAct.class);
        click(ditto, R.id.ibFlip);
        // After one flip the lower-left quarter of the plain slot turns blue, and the tinted
        // frame11_2 shows its tinted blue; a second flip brings back red.
        assertColor(Color.BLUE, slotPixel(ditto, R.id.frame1_1, .25f, .75f));
        assertColor(Color.rgb(0, 0, 0xF8), slotPixel(ditto, R.id.frame11_2, .25f, .75f));
        click(ditto, R.id.ibFlip);
        assertColor(Color.RED, slotPixel(ditto, R.id.frame1_1, .25f, .75f));

        // A MirrorAct is opened in the same test so both screens are checked against the same
        // cut-out.
        MirrorAct echo = open(MirrorAct.class);
        click(echo, R.id.ibFlip);
        // The pair stays a mirror pair: the copy is flipped and its mirror is flipped back.
        assertColor(Color.BLUE, slotPixel(echo, R.id.img9Type1, .25f, .75f));
        assertColor(Color.RED, slotPixel(echo, R.id.img9Type4, .25f, .75f));
        assertColor(Color.BLUE, slotPixel(echo, R.id.img1Type6, .25f, .75f));
    }

    @Test
    public void cropDialogRotatesPickedPhotoAndSnapshotsTheFramedAreaAsBackground() throws Exception {
        // 120x80 photo: after a quarter turn clockwise it is 80x120, red on top, green at top right.
        File photo = TestImages.savePng(TestImages.asymmetric(120, 80), tmp.getRoot(), "photo.png");
        // Makes AsyncTask background work run at once on the calling thread, so the decode has
        // finished when the result arrives.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The same picker and crop-dialog steps must work on both screens.
        for (Class<? extends Activity> screen : new Class[] {DittoMirrorAct.class, MirrorAct.class}) {
            Activity activity = open(screen);
            // The first child of the strip inside hscBG starts the photo picker with request code
            // 100.
            ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.hscBG)).getChildAt(0);
            assertTrue(strip.getChildAt(0).performClick());
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(100, pick.requestCode);
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().putExtra("path", photo.getPath()));
            shadowOf(Looper.getMainLooper()).idle();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ImageView cropView = dialog.findViewById(R.id.crop_image_touch);
            // Before turning, the dialog shows GlobalApps.sourceBitmap itself, still 120 wide.
            assertSame(GlobalApps.sourceBitmap, ((BitmapDrawable) cropView.getDrawable()).getBitmap());
            assertEquals(120, GlobalApps.sourceBitmap.getWidth());

            assertTrue(dialog.findViewById(R.id.crop_image_btn_no).performClick());
            // crop_image_btn_no turns the picture a quarter clockwise, stores it back into
            // GlobalApps.sourceBitmap and shows that same bitmap.
            Bitmap turned = GlobalApps.sourceBitmap;
            assertEquals(80, turned.getWidth());
            assertEquals(120, turned.getHeight());
            // The corner that was green at top left now sits at top right (75,5), red is on top
            // and blue at the bottom.
            assertColor(Color.GREEN, turned.getPixel(75, 5));
            assertColor(Color.RED, turned.getPixel(40, 45));
            assertColor(Color.BLUE, turned.getPixel(40, 100));
            assertSame(turned, ((BitmapDrawable) cropView.getDrawable()).getBitmap());
            shadowOf(Looper.getMainLooper()).idle();

            // One finger drags the fitted photo up by half the box.
            float cx = cropView.getWidth() / 2f, cy = cropView.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            cropView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
            cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx, 0, 0));
            cropView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx, 0, 0));

            View box = dialog.findViewById(R.id.crop_image_relative);
            // crop_image_btn_yes closes the dialog and puts a snapshot the size of
            // crop_image_relative into imgBG; that snapshot also becomes GlobalApps.sourceBitmap.
            assertTrue(dialog.findViewById(R.id.crop_image_btn_yes).performClick());
            assertFalse(dialog.isShowing());
            Bitmap snapshot = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgBG)).getDrawable()).getBitmap();
            assertSame(GlobalApps.sourceBitmap, snapshot);
            assertEquals(box.getWidth(), snapshot.getWidth());
            assertEquals(box.getHeight(), snapshot.getHeight());
            // The turned photo filled the box's height (red top, blue bottom); dragged up, its blue
            // lower half shows at the top and the box's black below it.
            assertColor(Color.BLUE, snapshot.getPixel(snapshot.getWidth() / 2, snapshot.getHeight() / 4));
            assertColor(Color.BLACK, snapshot.getPixel(snapshot.getWidth() / 2, snapshot.getHeight() * 3 / 4));
        }
    }
}
