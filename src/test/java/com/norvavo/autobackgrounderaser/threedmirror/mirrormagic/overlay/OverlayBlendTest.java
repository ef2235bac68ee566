package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The overlay blend screen: a layer from the gallery, erased, undone, handed to the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayBlendTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainActivityold blend;

    @Before
    public void setUp() {
        TestImages.grantStorage();
        MainActivityold.drawView = null;
        blend = Robolectric.buildActivity(MainActivityold.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static int pixel(OverlayImageView view, int x, int y) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(x, y);
    }

    /** Picks the file in the gallery (picker 1), crops it in CropActivity1 and adds it as a layer. */
    private ViewGroup addLayer(File photo) {
        click(blend, R.id.camgal);
        ShadowActivity.IntentForResult pick = shadowOf(blend).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        shadowOf(blend).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo.getPath()));
        ShadowActivity.IntentForResult crop = shadowOf(blend).getNextStartedActivityForResult();
        assertEquals(5, crop.requestCode);
        CropActivity1 cropper = Robolectric.buildActivity(CropActivity1.class, crop.intent).setup().get();
        idle();
        click(cropper, R.id.done);
        assertTrue(cropper.isFinishing());
        shadowOf(blend).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        idle();
        ViewGroup layers = blend.findViewById(R.id.rel1);
        ViewGroup layer = (ViewGroup) layers.getChildAt(layers.getChildCount() - 1);
        // A touch on the layer selects it.
        touch(layer, MotionEvent.ACTION_DOWN, 100, 80);
        touch(layer, MotionEvent.ACTION_UP, 100, 80);
        idle();
        assertSame(layer.getChildAt(1), MainActivityold.drawView);
        return layer;
    }

    @Test
    public void layerErasedUndoneAndDoneHandsTheBlendToTheEditor() throws Exception {
        File photo = TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png");
        ViewGroup layer = addLayer(photo);
        OverlayImageView layerView = MainActivityold.drawView;
        int struck = pixel(layerView, 100, 96), spared = pixel(layerView, 100, 130);
        assertEquals(Color.RED, struck);

        // Erase a stroke across the middle of the layer: only the pixels under it go clear.
        click(blend, R.id.btn_clear);
        touch(layerView, MotionEvent.ACTION_DOWN, 60, 96);
        touch(layerView, MotionEvent.ACTION_MOVE, 140, 96);
        touch(layerView, MotionEvent.ACTION_UP, 220, 96);
        assertEquals(0, Color.alpha(pixel(layerView, 100, 96)));
        assertEquals(spared, pixel(layerView, 100, 130));

        click(blend, R.id.undo);
        assertEquals(struck, pixel(layerView, 100, 96));

        click(blend, R.id.done);
        Intent next = shadowOf(blend).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        // The editor gets the canvas as shown: the layer at alpha 125 over the background.
        Bitmap result = MainActivityold.resultBitmap;
        View canvas = blend.findViewById(R.id.rel);
        int background = result.getPixel(result.getWidth() / 2, result.getHeight() * 9 / 10);
        int blended = result.getPixel(100 * result.getWidth() / canvas.getWidth(), 96 * result.getHeight() / canvas.getHeight());
        assertMix(background, Color.RED, 125, blended);
    }

    private void stroke(OverlayImageView view, float y) {
        touch(view, MotionEvent.ACTION_DOWN, 40, y);
        touch(view, MotionEvent.ACTION_MOVE, 160, y);
        touch(view, MotionEvent.ACTION_UP, 280, y);
    }

    @Test
    public void undoAndRedoReplayStrokesInOrderAndANewStrokeDropsTheUndoneOnes() throws Exception {
        addLayer(TestImages.savePng(TestImages.asymmetric(200, 120), tmp.getRoot(), "layer.png"));
        OverlayImageView view = MainActivityold.drawView;
        int top = pixel(view, 100, 60), bottom = pixel(view, 100, 130);
        click(blend, R.id.btn_clear);
        stroke(view, 60);
        stroke(view, 130);
        click(blend, R.id.undo);
        click(blend, R.id.undo);
        assertEquals(top, pixel(view, 100, 60));
        assertEquals(bottom, pixel(view, 100, 130));
        click(blend, R.id.redo);
        assertEquals(0, pixel(view, 100, 60));
        assertEquals(bottom, pixel(view, 100, 130));
        // A new stroke after an undo replaces the undone one: redo has nothing left to bring back.
        stroke(view, 96);
        click(blend, R.id.redo);
        assertEquals(bottom, pixel(view, 100, 130));
        assertEquals(2, view.paths.size());
        click(blend, R.id.undo);
        assertEquals(0, pixel(view, 100, 60));
        assertEquals(Color.RED, pixel(view, 100, 96));
    }

    private void answer(int button, int dialogButton) {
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
        answer(R.id.delete, R.id.Cancel);
        assertEquals(2, layers.getChildCount());
        // Delete removes the selected (last touched) layer only.
        answer(R.id.delete, R.id.ok);
        assertEquals(1, layers.getChildCount());
        assertSame(first, layers.getChildAt(0));
        assertEquals(View.INVISIBLE, blend.findViewById(R.id.delete).getVisibility());

        answer(R.id.startover, R.id.ok);
        assertEquals(0, layers.getChildCount());
        assertNull(MainActivityold.drawView);

        blend.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick());
        assertFalse(blend.isFinishing());
        blend.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
        assertTrue(blend.isFinishing());
    }

    static void assertMix(int below, int above, int alpha, int actual) {
        int[] shifts = {16, 8, 0};
        for (int shift : shifts) {
            int expected = (((below >> shift) & 0xff) * (255 - alpha) + ((above >> shift) & 0xff) * alpha) / 255;
            assertEquals(Integer.toHexString(actual), expected, (actual >> shift) & 0xff, 3);
        }
    }
}
