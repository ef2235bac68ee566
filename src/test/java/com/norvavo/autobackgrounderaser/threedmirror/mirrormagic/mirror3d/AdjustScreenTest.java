/*
 * Robolectric tests of the ComposeOptions adjust screen, which receives its photo through the
 * static ComposeOptions.originalBitmap field before the activity is built. The first test steps
 * through overlay, texture and brightness, checking the preview, the accepted bitmap and the
 * static fields after each OK, Cancel or slider release. The second test checks that Done finishes
 * a screen launched without extras.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirror3d;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.mirror.ComposeOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adjust screen, started with its extra img=shap on ComposeOptions.originalBitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustScreenTest {

    @Test
    public void overlayTextureAndSliderPreviewUntilOkThenDoneCloses() {
        // Background AsyncTasks run inline on the calling thread, so each pick's rendered preview
        // exists before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = TestImages.asymmetric(200, 100);
        ComposeOptions.originalBitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposeOptions.class).putExtra("img", "shap");
        ComposeOptions screen = Robolectric.buildActivity(ComposeOptions.class, intent).setup().get();
        // Drains tasks posted to the main looper during setup before views are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView preview = screen.findViewById(R.id.imgFilter);

        // Overlays: a half-transparent red over the photo, kept only after OK.
        Mirror3dTest.pick(screen, 0, R.id.recEdit, 1);
        // Picks item 1 in recEdit, then item 0 in the recLight list it leads to.
        Mirror3dTest.pick(screen, 0, R.id.recLight, 0);
        Bitmap tinted = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        int blue = tinted.getPixel(190, 50);
        assertTrue(Color.red(blue) > 100 && Color.blue(blue) > 100);
        // Until OK, only the preview changes; the static original is still the same photo
        // instance.
        assertSame(photo, ComposeOptions.originalBitmap);
        assertTrue(screen.findViewById(R.id.imgButtonOk).performClick());
        // OK swaps in the tinted preview bitmap itself as the new original and hides the filter
        // panel.
        assertSame(tinted, ComposeOptions.originalBitmap);
        assertEquals(View.GONE, screen.findViewById(R.id.linearLayoutFilter).getVisibility());

        // Texture: the texture beside the accepted image; Cancel shows the accepted image again.
        Mirror3dTest.pick(screen, 0, R.id.recEdit, 2);
        Mirror3dTest.pick(screen, 0, R.id.recLight, 0);
        // The texture is placed beside the 200-pixel-wide accepted image, so the preview is 200 +
        // 256 = 456 pixels wide.
        assertEquals(200 + 256, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        assertTrue(screen.findViewById(R.id.imgBurronCancel).performClick());
        // Cancel restores the exact accepted bitmap instance, not a re-rendered copy.
        assertSame(tinted, ((BitmapDrawable) preview.getDrawable()).getBitmap());

        // Brightness: only its bar shows; releasing it renders a new preview from the accepted image.
        Mirror3dTest.pick(screen, 0, R.id.recEdit, 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.seekbarBrightness).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.seekbarBlur).getVisibility());
        SeekBar bar = screen.findViewById(R.id.seekbarBrightness);
        bar.setProgress(80);
        // Setting progress does not re-render by itself; calling the release handler directly
        // stands in for the user lifting a finger.
        screen.onStopTrackingTouch(bar);
        assertNotSame(tinted, ComposeOptions.resultBitmap);
        // The result is a new bitmap, yet at progress 80 its pixels match the accepted image.
        assertTrue(tinted.sameAs(ComposeOptions.resultBitmap));

        assertTrue(screen.findViewById(R.id.imgButtonDone).performClick());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void doneClosesTheScreenOpenedFromItsManifestEntryWithoutExtras() {
        ComposeOptions.originalBitmap = TestImages.asymmetric(200, 100);
        // No intent is passed, so the "img" extra is absent.
        ComposeOptions screen = Robolectric.buildActivity(ComposeOptions.class).setup().get();
        assertTrue(screen.findViewById(R.id.imgButtonDone).performClick());
        assertTrue(screen.isFinishing());
    }
}
