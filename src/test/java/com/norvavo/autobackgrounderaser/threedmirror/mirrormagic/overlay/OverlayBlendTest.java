package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlay;

import android.app.Activity;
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

import java.io.File;

import overlay.OverlayImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        Bitmap shown = ((BitmapDrawable) layerView.getDrawable()).getBitmap();
        System.out.println("layer " + layer.getWidth() + "x" + layer.getHeight() + " bmp " + shown.getWidth() + "x" + shown.getHeight()
                + " px " + Integer.toHexString(pixel(layerView, 100, 96)));

        click(blend, R.id.btn_clear);
        touch(layerView, MotionEvent.ACTION_DOWN, 60, 96);
        touch(layerView, MotionEvent.ACTION_MOVE, 140, 96);
        touch(layerView, MotionEvent.ACTION_UP, 220, 96);
        assertEquals(0, Color.alpha(pixel(layerView, 100, 96)));
        assertEquals(Color.RED, pixel(layerView, 100, 140));

        click(blend, R.id.undo);
        assertEquals(Color.RED, pixel(layerView, 100, 96));

        click(blend, R.id.done);
        Intent next = shadowOf(blend).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        Bitmap result = MainActivityold.resultBitmap;
        assertNotNull(result);
        System.out.println("result " + result.getWidth() + "x" + result.getHeight());
        View canvas = blend.findViewById(R.id.rel);
        System.out.println("canvas " + canvas.getWidth() + "x" + canvas.getHeight());
        int bg = result.getPixel(result.getWidth() / 2, result.getHeight() * 9 / 10);
        int x = 100 * result.getWidth() / canvas.getWidth(), y = 96 * result.getHeight() / canvas.getHeight();
        System.out.println("bg " + Integer.toHexString(bg) + " layer " + Integer.toHexString(result.getPixel(x, y)));
    }
}
