/*
 * Runs the overlay blend screen (MainActivityold) under Robolectric with native graphics. setUp
 * registers a stub media store provider and builds a fresh screen, and addLayer plays the gallery
 * pick and CropActivity1 replies so that a test starts with a selected OverlayImageView layer. The
 * static helpers idle, click, touch, fingers and pixel drain the main looper, feed touch events
 * and read layer pixels, and PhotoEditorTest reuses idle and click. The tests cover erasing, undo
 * and redo, multi-touch gestures, opacity and softness, the background sources and the confirm
 * dialogs. They also check that Done leaves a blended MainActivityold.resultBitmap for
 * PhotoEditor, compared channel by channel in assertMix.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.CropActivity1;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import overlay.OverlayImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The overlay blend screen: a layer from the gallery, erased, undone, handed to the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayBlendTest {

    /**
     * Each test gets its own directory for the PNGs it picks, and the rule removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setUp builds this screen fresh for every test, and openFromMenu replaces it with a screen
     * started from the menu's own intent.
     */
    private MainActivityold blend;

    @Before
    public void setUp() {
        TestImages.grantStorage();
        // The stub is registered under the media store authority, so media store calls made by the
        // screen reach MediaStoreProvider rather than finding no provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // drawView is static and holds the selected layer. Clearing it keeps a view left over from
        // an earlier test from passing the assertSame in addLayer.
        MainActivityold.drawView = null;
        // setup() creates, starts and resumes the screen and makes it visible, so its views are
        // laid out and have real sizes before any touch.
        blend = Robolectric.buildActivity(MainActivityold.class).setup().get();
        idle();
    }

    /**
     * Work posted to the paused main looper runs only when the looper is idled. Every helper that
     * triggers UI calls this, so that posted callbacks have finished before anything is asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        // performClick returns true only when a click listener is set, so the assert also fails
        // for a button that does nothing.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event with its down time and event time both set to now. The
        // coordinates are in the receiving view's own frame, because the event goes straight to
        // that view and skips hit testing.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled into the pool once it has been dispatched.
        event.recycle();
    }

    static int pixel(OverlayImageView view, int x, int y) {
        // The value comes from the bitmap inside the layer's drawable, so the view's scale,
        // rotation and image alpha don't change it.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** Picks the file in the gallery (picker 1), crops it in CropActivity1 and adds it as a layer. */
    private ViewGroup addLayer(File photo) {
        // The add button starts a picker with request code 1, and the reply names the chosen file
        // in its "path" extra.
        click(blend, R.id.camgal);
        ShadowActivity.IntentForResult pick = shadowOf(blend).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        shadowOf(blend).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        // Accepting the pick starts the crop screen with request code 5, and that same intent
        // builds CropActivity1 here.
        ShadowActivity.IntentForResult crop = shadowOf(blend).getNextStartedActivityForResult();
        assertEquals(5, crop.requestCode);
        CropActivity1 cropper = Robolectric.buildActivity(CropActivity1.class, crop.intent).setup().get();
        idle();
        click(cropper, R.id.done);
        assertTrue(cropper.isFinishing());
        // A plain OK reply that carries no extras is enough for the screen to append the new
        // layer.
        shadowOf(blend).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        idle();
        ViewGroup layers = blend.findViewById(R.id.rel1);
        // Layers are appended to rel1, so its last child is the layer just added.
        ViewGroup layer = (ViewGroup) layers.getChildAt(layers.getChildCount() - 1);
        // A touch on the layer selects it.
        touch(layer, MotionEvent.ACTION_DOWN, 100, 80);
        touch(layer, MotionEvent.ACTION_UP, 100, 80);
        idle();
        // Child 1 of the layer container is its OverlayImageView, which the selection publishes in
        // the static drawView.
        assertSame(layer.getChildAt(1), MainActivityold.drawView);
        return layer;
    }

    @Test
    public void layerErasedUndoneAndDoneHandsTheBlendToTheEditor() throws Exception {
        File photo = TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png");
        addLayer(photo);
        OverlayImageView layerView = MainActivityold.drawView;
        // struck lies on the row the stroke crosses, and spared lies on a row below it. Both are
        // read before erasing so later values can be compared with the originals.
        int struck = pixel(layerView, 100, 96), spared = pixel(layerView, 100, 130);
        assertEquals(Color.RED, struck);

        // Erase a stroke across the middle of the layer: only the pixels under it go clear.
        click(blend, R.id.btn_clear);
        // With erasing switched on by btn_clear, these touches remove pixels. The stroke runs from
        // x 60 through 140 to 220 along y 96, so it passes x 100.
        touch(layerView, MotionEvent.ACTION_DOWN, 60, 96);
        touch(layerView, MotionEvent.ACTION_MOVE, 140, 96);
        touch(layerView, MotionEvent.ACTION_UP, 220, 96);
        assertEquals(0, Color.alpha(pixel(layerView, 100, 96)));
        assertEquals(spared, pixel(layerView, 100, 130));

        click(blend, R.id.undo);
        // Undo brings back the exact colour the pixel had before the stroke, not just some
        // opacity.
        assertEquals(struck, pixel(layerView, 100, 96));

        click(blend, R.id.done);
        // Done starts PhotoEditor with ACTION_MAIN and leaves the composed canvas in the static
        // resultBitmap.
        Intent next = shadowOf(blend).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        // The editor gets the canvas as shown: the layer at alpha 125 over the background.
        Bitmap result = MainActivityold.resultBitmap;
        View canvas = blend.findViewById(R.id.rel);
        // The background is sampled at mid-width, 90% of the way down, below the layer. The layer
        // sample maps view point (100, 96) into the result's own size. For example, if the result
        // is twice the canvas view's width, x 100 becomes 200.
        int background = result.getPixel(result.getWidth() / 2, result.getHeight() * 9 / 10);
        int blended = result.getPixel(100 * result.getWidth() / canvas.getWidth(), 96 * result.getHeight() / canvas.getHeight());
        // Each colour channel should be background times 130/255 plus red times 125/255, within 3.
        assertMix(background, Color.RED, 125, blended);
    }

    /** A touch at (x, y) in the view's own coordinates, dispatched through the window. */
    private void touchOnScreen(View view, int action, float x, float y) {
        // getLocationInWindow gives the view's top-left corner in window coordinates. Adding x and
        // y to it, then sending the event to the decor view, puts the touch through normal hit
        // testing, where a view on top can take it first.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(blend.getWindow().getDecorView(), action, at[0] + x, at[1] + y);
    }

    /** Opens the screen as the main menu's overlay blend button does. */
    private void openFromMenu() {
        // setupActivity creates and resumes the launcher. Its PhotoOverlayBolend button records
        // the intent it starts, and that intent, with whatever extras the menu set, builds the
        // blend screen.
        Activity_Launcher_Main menu = Robolectric.setupActivity(Activity_Launcher_Main.class);
        click(menu, R.id.PhotoOverlayBolend);
        blend = Robolectric.buildActivity(MainActivityold.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle();
    }

    @Test
    public void doneTappedOnTheScreenOverALayerOpensTheEditorFromTheMenu() throws Exception {
        openFromMenu();
        // The layer spans the screen's width at the top of the canvas, below the bar.
        addLayer(TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png"));
        // Clearing resultBitmap first means the assertNotNull below can only pass if this tap on
        // Done produced a new one.
        MainActivityold.resultBitmap = null;
        View done = blend.findViewById(R.id.done);
        // Done's centre lies over the layer, so a touch routed through the window checks that the
        // button, not the layer beneath it, takes the tap.
        touchOnScreen(done, MotionEvent.ACTION_DOWN, done.getWidth() / 2f, done.getHeight() / 2f);
        touchOnScreen(done, MotionEvent.ACTION_UP, done.getWidth() / 2f, done.getHeight() / 2f);
        idle();
        assertEquals(PhotoEditor.class.getName(), shadowOf(blend).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(MainActivityold.resultBitmap);
    }

    /** A touch on the layers' container with one pointer per x, y pair. */
    static void fingers(ViewGroup parent, int action, float... xy) {
        // Each pointer takes two values. If xy has an odd length, the last value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids match their indexes, so the ACTION_POINTER_DOWN built with index 1 names
            // the finger added second.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Down time and event time are both 0. Meta and button state are 0, x and y precision are
        // 1, and device, edge flags, source and flags are all 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // The event goes to the layers' container, not to the layer, so it is the container's
        // touch handling that moves the selected layer.
        parent.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void layerMovesPinchesTurnsAndTakesItsOpacityAndSoftness() throws Exception {
        ViewGroup layer = addLayer(TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png"));
        ViewGroup layers = blend.findViewById(R.id.rel1);
        fingers(layers, MotionEvent.ACTION_DOWN, 100, 80);
        fingers(layers, MotionEvent.ACTION_MOVE, 130, 100);
        // One finger moving from (100, 80) to (130, 100) shifts the layer by exactly that
        // difference: 30 across and 20 down.
        assertEquals(30, layer.getTranslationX(), 0.01);
        assertEquals(20, layer.getTranslationY(), 0.01);
        // A second finger 100 px to the right, then the pair spread to 200 px: twice the size.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        fingers(layers, secondDown, 130, 100, 230, 100);
        fingers(layers, MotionEvent.ACTION_MOVE, 80, 100, 280, 100);
        // The gap between the fingers grows from 230 - 130 = 100 to 280 - 80 = 200, a ratio of 2.
        // Both fingers stay on y 100, so the angle stays 0.
        assertEquals(2, layer.getScaleX(), 0.01);
        assertEquals(0, layer.getRotation(), 0.01);
        // The pair turned upright at the same spread: a quarter turn clockwise, same size.
        fingers(layers, MotionEvent.ACTION_MOVE, 180, 0, 180, 200);
        // At (180, 0) and (180, 200) the gap is still 200, which keeps the scale at 2. The line
        // from the first finger to the second now points straight down, a 90 degree turn.
        assertEquals(90, layer.getRotation(), 0.5);
        assertEquals(2, layer.getScaleX(), 0.01);

        OverlayImageView view = MainActivityold.drawView;
        ((SeekBar) blend.findViewById(R.id.seek)).setProgress(255);
        // With the opacity bar at its maximum of 255, the layer's image alpha is 0.
        assertEquals(0, view.getImageAlpha());
        // A wider soft edge fades the layer afresh: a corner pixel gets fainter.
        int corner = pixel(view, 8, 8);
        ((SeekBar) blend.findViewById(R.id.sideblur_seek)).setProgress(60);
        // The softness value is stored as the layer view's content description text. The same text
        // is later checked against the bar when the layer is selected again.
        assertEquals("60", view.getContentDescription());
        assertTrue(Color.alpha(pixel(view, 8, 8)) < Color.alpha(corner));
    }

    /**
     * A horizontal stroke along row y, from x 40 through 160 to 280. It always crosses x 100,
     * where the tests sample.
     */
    private void stroke(OverlayImageView view, float y) {
        touch(view, MotionEvent.ACTION_DOWN, 40, y);
        touch(view, MotionEvent.ACTION_MOVE, 160, y);
        touch(view, MotionEvent.ACTION_UP, 280, y);
    }

    @Test
    public void undoAndRedoReplayStrokesInOrderAndANewStrokeDropsTheUndoneOnes() throws Exception {
        addLayer(TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png"));
        OverlayImageView view = MainActivityold.drawView;
        // Both rows are sampled before erasing, so they can be compared after each undo and redo.
        int top = pixel(view, 100, 60), bottom = pixel(view, 100, 130);
        click(blend, R.id.btn_clear);
        stroke(view, 60);
        stroke(view, 130);
        click(blend, R.id.undo);
        // Two undos remove both strokes, the latest first, which restores both rows.
        click(blend, R.id.undo);
        assertEquals(top, pixel(view, 100, 60));
        assertEquals(bottom, pixel(view, 100, 130));
        click(blend, R.id.redo);
        // Redo brings back only the earlier stroke. Its row reads 0, fully transparent, while row
        // 130 keeps its colour.
        assertEquals(0, pixel(view, 100, 60));
        assertEquals(bottom, pixel(view, 100, 130));
        // A new stroke after an undo replaces the undone one: redo has nothing left to bring back.
        stroke(view, 96);
        // After the new stroke the stroke on row 130 can't be redone, so that row stays intact.
        click(blend, R.id.redo);
        assertEquals(bottom, pixel(view, 100, 130));
        // paths now holds the redone stroke on row 60 and the new one on row 96. The undone stroke
        // on row 130 is gone.
        assertEquals(2, view.paths.size());
        // Undo takes off only the newest stroke, on row 96, so row 96 is red again and row 60
        // stays erased.
        click(blend, R.id.undo);
        assertEquals(0, pixel(view, 100, 60));
        assertEquals(Color.RED, pixel(view, 100, 96));
    }

    @Test
    public void erasingSurvivesAnotherLayerAndASoftnessChange() throws Exception {
        File photo = TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png");
        ViewGroup first = addLayer(photo);
        OverlayImageView view = MainActivityold.drawView;
        click(blend, R.id.btn_clear);
        stroke(view, 96);
        click(blend, R.id.btn_clear);
        addLayer(photo);
        SeekBar softness = blend.findViewById(R.id.sideblur_seek);
        // The second layer is selected at this point, so softness 10 goes onto it.
        softness.setProgress(10);
        // Touched again, the first layer puts its own softness on the bar, which rebuilds its image.
        touch(first, MotionEvent.ACTION_DOWN, 100, 80);
        touch(first, MotionEvent.ACTION_UP, 100, 80);
        // Selecting the first layer again gives back the same view object, not a rebuilt one.
        assertSame(view, MainActivityold.drawView);
        assertEquals(0, pixel(view, 100, 96));
        softness.setProgress(20);
        // Softness rebuilds the image from scratch, yet the erased row stays clear both after
        // reselection and after the new value.
        assertEquals(0, pixel(view, 100, 96));
        click(blend, R.id.undo);
        // Undo still works after those rebuilds, which shows that the stroke history outlives
        // them.
        assertTrue(Color.alpha(pixel(view, 100, 96)) > 0);
    }

    @Test
    public void aLayerLeftErasingIsSelectedAgainAfterAnotherLayer() throws Exception {
        openFromMenu();
        File photo = TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png");
        ViewGroup first = addLayer(photo);
        OverlayImageView one = MainActivityold.drawView;
        click(blend, R.id.btn_clear);
        // These touches go through the window, so they reach the first layer only where nothing is
        // drawn over it.
        touchOnScreen(one, MotionEvent.ACTION_DOWN, 40, 96);
        touchOnScreen(one, MotionEvent.ACTION_MOVE, 160, 96);
        touchOnScreen(one, MotionEvent.ACTION_UP, 280, 96);
        // The second layer is touched and dragged down, off the first one's top.
        ViewGroup second = addLayer(photo);
        // Dragging the second layer down by its own height uncovers the first layer's top rows for
        // the touches below.
        touchOnScreen(second, MotionEvent.ACTION_DOWN, 100, 80);
        touchOnScreen(second, MotionEvent.ACTION_MOVE, 100, 80 + second.getHeight());
        touchOnScreen(second, MotionEvent.ACTION_UP, 100, 80 + second.getHeight());
        SeekBar softness = blend.findViewById(R.id.sideblur_seek);
        softness.setProgress(10);

        // Erasing was left on for the first layer, yet this touch at y 40 selects it and drags it
        // 20 across and 10 down.
        touchOnScreen(first, MotionEvent.ACTION_DOWN, 100, 40);
        touchOnScreen(first, MotionEvent.ACTION_MOVE, 120, 50);
        touchOnScreen(first, MotionEvent.ACTION_UP, 120, 50);
        assertSame(one, MainActivityold.drawView);
        // The bar shows the first layer's stored softness, not the 10 set while the second layer
        // was selected.
        assertEquals(Integer.parseInt((String) one.getContentDescription()), softness.getProgress());
        // paths still holds one stroke, so the drag moved the layer without recording an erase.
        assertEquals(1, one.paths.size());
        assertEquals(20, first.getTranslationX(), 0.01);
        assertEquals(0, pixel(one, 100, 96));
        // btn_clear turns erasing back on, and the stroke along y 30 then clears that row.
        click(blend, R.id.btn_clear);
        touchOnScreen(one, MotionEvent.ACTION_DOWN, 40, 30);
        touchOnScreen(one, MotionEvent.ACTION_UP, 280, 30);
        assertEquals(0, pixel(one, 100, 30));
        // The footer's seven words stay whole, one line each.
        for (int id : new int[]{R.id.camgal, R.id.btn_clear, R.id.opacity, R.id.backs, R.id.gal1, R.id.cam1, R.id.colorback}) {
            // A line count of 1 means the label did not wrap.
            assertEquals(1, ((Button) blend.findViewById(id)).getLineCount());
        }
    }

    private void answer(int button, int dialogButton) {
        // Clicks the screen's button, then presses the given button in the dialog that appeared.
        // The asserts require the dialog to be showing first and dismissed afterwards.
        click(blend, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(dialogButton).performClick());
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteStartOverAndBackEachAskFirst() throws Exception {
        File photo = TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png");
        ViewGroup layers = blend.findViewById(R.id.rel1);
        ViewGroup first = addLayer(photo);
        addLayer(photo);
        // Cancel leaves both layers in place.
        answer(R.id.delete, R.id.Cancel);
        assertEquals(2, layers.getChildCount());
        // Delete removes the selected (last touched) layer only.
        answer(R.id.delete, R.id.ok);
        assertEquals(1, layers.getChildCount());
        assertSame(first, layers.getChildAt(0));
        // Once the delete is done, the delete button is hidden even though the first layer
        // remains.
        assertEquals(View.INVISIBLE, blend.findViewById(R.id.delete).getVisibility());

        answer(R.id.startover, R.id.ok);
        assertEquals(0, layers.getChildCount());
        // Start over empties the container and clears the static drawView.
        assertNull(MainActivityold.drawView);

        // On this screen the back dialog's Cancel keeps the screen open and its ok finishes it.
        blend.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick());
        assertFalse(blend.isFinishing());
        blend.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
        assertTrue(blend.isFinishing());
    }

    /** The device's media store as far as the screen needs it: temp rows deleted, the camera's file:// output scanned. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Every method name gets a bundle holding one fixed content URI under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        /**
         * onCreate returns true so the provider counts as loaded. The other operations return null
         * or 0 and store nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Bitmap background() {
        // The casts are unchecked, so this needs the image view's drawable to be a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) blend.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    @Test
    public void backgroundFromBundledArtGalleryCameraOrColour() throws Exception {
        click(blend, R.id.backs);
        // The backs button shows the backs_rel panel. Choosing b7 there sets the bundled
        // bgoverlay7 art, which is compared at one pixel.
        assertEquals(View.VISIBLE, blend.findViewById(R.id.backs_rel).getVisibility());
        click(blend, R.id.b7);
        Bitmap art = BitmapFactory.decodeResource(blend.getResources(), R.drawable.bgoverlay7);
        assertEquals(art.getPixel(5, 5), background().getPixel(5, 5));

        File photo = TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "photo.png");
        click(blend, R.id.gal1);
        ShadowActivity.IntentForResult pick = shadowOf(blend).getNextStartedActivityForResult();
        // Picking a background from the gallery uses request code 3 and the same "path" extra as
        // picking a layer.
        assertEquals(3, pick.requestCode);
        shadowOf(blend).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        assertEquals(Color.RED, background().getPixel(background().getWidth() / 4, background().getHeight() / 2));
        // Red at a quarter of the width and blue at three quarters means the picture kept its
        // left-right order.
        assertEquals(Color.BLUE, background().getPixel(background().getWidth() * 3 / 4, background().getHeight() / 2));

        // The host is the camera: it writes its shot where the screen asked, a portrait one here.
        click(blend, R.id.cam1);
        ShadowActivity.IntentForResult shot = shadowOf(blend).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera request uses request code 4.
        assertEquals(4, shot.requestCode);
        // The portrait shot is written to the Temp folder inside galleryDir under
        // GlobalApps.outputPath. The reply carries no data, so the screen has to find the shot at
        // that path.
        TestImages.savePng(TestImages.asymmetric(120, 200), new File(GlobalApps.galleryDir, "Temp"), GlobalApps.outputPath);
        shadowOf(blend).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertTrue(background().getHeight() > background().getWidth());
        // The background stays taller than it is wide, and green sits at its top-left.
        assertEquals(Color.GREEN, background().getPixel(2, 2));

        click(blend, R.id.colorback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The colour dialog's positive button paints rel white and removes the background picture.
        assertEquals(Color.WHITE, ((ColorDrawable) blend.findViewById(R.id.rel).getBackground()).getColor());
        assertNull(background());
    }

    /**
     * Checks red, green and blue in turn, using shifts 16, 8 and 0. Alpha is not checked. The
     * expected value uses integer division and allows a difference of 3. For example, below 0,
     * above 255 and alpha 125 expect 125. The failure message is the actual colour in hex.
     */
    static void assertMix(int below, int above, int alpha, int actual) {
        int[] shifts = {16, 8, 0};
        for (int shift : shifts) {
            int expected = (((below >> shift) & 0xff) * (255 - alpha) + ((above >> shift) & 0xff) * alpha) / 255;
            assertEquals(Integer.toHexString(actual), expected, (actual >> shift) & 0xff, 3);
        }
    }
}
