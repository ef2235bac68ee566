/*
 * Robolectric tests that drive the mirror screen the way a user would, then check pixels. setUp
 * puts a 200x100 asymmetric photo in GlobalApps.overlayBitmap, clears MainActivityold.resultBitmap
 * and starts MirrorActivity. Each test taps tabs and strip items through pick and idles the main
 * looper between steps. It then reads the rendered relMirror frame or the bitmaps the panes show.
 * Static fields (MirrorAdapter.currentFragment, ShapeAdapter.currentFragmentTag,
 * ComposeOptions.originalBitmap, MainActivityold.resultBitmap) carry the state the tests check.
 * The adjust tests build ComposeOptions from the intent the mirror screen started and pass its
 * result back by hand with receiveResult.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirror3d;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage11Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage12Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage1Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage3Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.ShapeCollageOneFragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import app.mirror.ComposeOptions;
import app.mirror.ItemViewHolder;
import app.mirror.MirrorAdapter;
import app.mirror.ShapeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 3D mirror screen as the menu opens it: GlobalApps.overlayBitmap set, ACTION_MAIN, no extras. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mirror3dTest {

    /**
     * Following where the photo's green corner lands shows whether a pane is upright, turned or
     * flipped.
     */
    static final int GREEN = Color.GREEN;

    /**
     * Built fresh for every test by setUp, so no test sees another's fragment or tab state.
     */
    MirrorActivity activity;

    @Before
    public void setUp() {
        TestImages.grantStorage();
        // 200x100: left half red, right half blue, green top-left quarter.
        GlobalApps.overlayBitmap = TestImages.asymmetric(200, 100);
        // Cleared so a save test can only pass on a bitmap produced in that test, not one left
        // over from an earlier test.
        MainActivityold.resultBitmap = null;
        // setup() runs the lifecycle through resume and lays out the views, so frame() and the
        // pane sizes have real dimensions.
        activity = Robolectric.buildActivity(MirrorActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
    }

    /**
     * Advances the paused main looper by 100 ms and runs every task due by then, including short
     * delayed posts as well as immediate ones.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the tab, then item `position` of the strip it shows. */
    static void pick(Activity activity, int tabId, int stripId, int position) {
        // A tabId of 0 means the strip is already showing, as the layout strip is at start.
        if (tabId != 0) {
            assertTrue(activity.findViewById(tabId).performClick());
        }
        RecyclerView strip = activity.findViewById(stripId);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so the
        // strip is scrolled and idled first; otherwise the cast and click would throw.
        strip.scrollToPosition(position);
        idle();
        // performClick returns true only when a listener is set, so the assertion also checks that
        // the item's image is wired.
        assertTrue(((ItemViewHolder) strip.findViewHolderForAdapterPosition(position)).image.performClick());
        idle();
    }

    /**
     * Draws the whole relMirror container at its laid-out size, so the result includes every pane
     * and any frame over them.
     */
    Bitmap frame() {
        View frame = activity.findViewById(R.id.relMirror);
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Each ARGB channel may differ by up to 8 to allow for scaling and filtering; (255,0,0)
     * against (250,3,0) passes.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= 8 && Math.abs(Color.green(expected) - Color.green(actual)) <= 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 8 && Math.abs(Color.alpha(expected) - Color.alpha(actual)) <= 8;
    }

    /**
     * Checks the 3x3 block around (x, y), with coordinates clamped into the bitmap; at x = 0 the
     * dx = -1 sample reads column 0 again.
     */
    static boolean nearAround(Bitmap bitmap, int color, int x, int y) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                int nx = Math.min(Math.max(x + dx, 0), bitmap.getWidth() - 1), ny = Math.min(Math.max(y + dy, 0), bitmap.getHeight() - 1);
                if (near(color, bitmap.getPixel(nx, ny))) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean columnHas(Bitmap bitmap, int x, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            if (near(color, bitmap.getPixel(x, y))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstLayoutShowsThePhotoLeftAndItsMirrorRight() {
        // Layout 1 is what the screen shows before any pick.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frameLayout1) instanceof MirrorCollage1Fragment);
        Bitmap shot = frame();
        int w = shot.getWidth(), h = shot.getHeight();
        for (int y = 0; y < h; y += 5) {
            // Each left-half pixel must match its reflection across the vertical centre; with w =
            // 400, x = 0 is compared with x = 399. Only every fifth row is checked.
            for (int x = 0; x < w / 2; x++) {
                assertTrue(x + "," + y, near(shot.getPixel(x, y), shot.getPixel(w - 1 - x, y)));
            }
        }
        // The left pane is the photo itself: red at the outer edge with the green corner, blue at the seam.
        assertTrue(near(Color.RED, shot.getPixel(2, h / 2)));
        // Three pixels left of the seam lies inside the photo's blue right half.
        assertTrue(near(Color.BLUE, shot.getPixel(w / 2 - 3, h / 2)));
        assertTrue(columnHas(shot, 2, GREEN));
        // The green quarter is at the photo's left, so the column next to the seam must hold none.
        assertFalse(columnHas(shot, w / 2 - 3, GREEN));
    }

    @Test
    public void pickingALayoutOrShapeReplacesTheFragment() {
        // Strip position 2 is the third layout.
        pick(activity, 0, R.id.recMirrorLayouts, 2);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frameLayout1) instanceof MirrorCollage3Fragment);
        // The adapter's static field must point at the very fragment now shown.
        assertSame(MirrorAdapter.currentFragment, activity.getFragmentManager().findFragmentById(R.id.frameLayout1));
        // Layout 3: the photo on top, upside down below it.
        Bitmap shot = frame();
        int w = shot.getWidth(), h = shot.getHeight();
        // The top half is compared with the bottom half reflected top to bottom, every third pixel
        // in each direction.
        for (int y = 0; y < h / 2; y += 3) {
            for (int x = 0; x < w; x += 3) {
                // An edge may blend a pixel apart once turned.
                assertTrue(x + "," + y, nearAround(shot, shot.getPixel(x, y), x, h - 1 - y));
            }
        }
        // The point at three quarters of the width and a quarter of the height lies in the upright
        // top pane's blue half.
        assertTrue(near(Color.BLUE, shot.getPixel(w * 3 / 4, h / 4)));

        pick(activity, R.id.tabShape, R.id.recMirrorShapes, 2);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frameLayout1) instanceof ShapeCollageOneFragment);
        // Shape position 2 records the tag "3".
        assertEquals("3", ShapeAdapter.currentFragmentTag);
        assertNotNull(((ShapeCollageOneFragment) ShapeAdapter.currentFragment).mainShapeImage.getDrawable());
    }

    @Test
    public void saveHandsTheFramedViewToPhotoEditor() {
        pick(activity, R.id.tabFrame, R.id.recMirrorFrames, 1);
        // Captured before the save, so sameAs proves the saved bitmap equals the frame on screen
        // pixel for pixel.
        Bitmap expected = frame();
        assertTrue(activity.findViewById(R.id.btnMirrorSave).performClick());
        Bitmap saved = MainActivityold.resultBitmap;
        assertNotNull(saved);
        assertTrue(saved.sameAs(expected));
        // frame_big_0 is a ring: its colour at the edge, the photo inside it.
        int ring = BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame_big_0).getPixel(0, 128);
        assertTrue(near(ring, saved.getPixel(1, saved.getHeight() / 2)));
        assertTrue(near(Color.BLUE, saved.getPixel(saved.getWidth() / 2 - 3, saved.getHeight() / 2)));
        // The started intent must name PhotoEditor with ACTION_MAIN.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
    }

    @Test
    public void filterAndTextureResultsKeepEachLayoutsMirror() {
        // AsyncTask work runs on the calling thread, so a filter's result is ready once pick has
        // idled the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Layout 11: the bottom pane holds the photo turned 180 degrees.
        pick(activity, 0, R.id.recMirrorLayouts, 10);
        MirrorCollage11Fragment eleven = (MirrorCollage11Fragment) MirrorAdapter.currentFragment;
        pick(activity, R.id.tabFilter, R.id.recMirrorFilters, 0);
        // The loading view being gone shows the filter task has finished.
        assertEquals(View.GONE, MirrorActivity.loadingView.getVisibility());
        assertTrue(near(GREEN, shown(eleven.leftImage).getPixel(0, 0)));
        // Turned 180 degrees, the photo's top-left green corner lands at (199, 99) of the 200x100
        // bitmap.
        assertTrue(near(GREEN, shown(eleven.rightImage).getPixel(199, 99)));
        // A texture is set beside the photo; the bottom pane keeps the turn.
        pick(activity, R.id.tabTexture, R.id.recMirrorTextures, 0);
        Bitmap top = shown(eleven.leftImage);
        // The textured bitmap is 256 pixels wider than the 200-pixel photo.
        assertEquals(200 + 256, top.getWidth());
        assertTrue(near(GREEN, top.getPixel(0, 0)));
        // The green corner at the bottom right of the whole widened bitmap shows that the texture
        // and the photo were turned together.
        assertTrue(near(GREEN, shown(eleven.rightImage).getPixel(top.getWidth() - 1, top.getHeight() - 1)));

        // Layout 12: the bottom pane holds the photo flipped left to right.
        pick(activity, R.id.tabMirror, R.id.recMirrorLayouts, 11);
        MirrorCollage12Fragment twelve = (MirrorCollage12Fragment) MirrorAdapter.currentFragment;
        pick(activity, R.id.tabFilter, R.id.recMirrorFilters, 2);
        // Flipped left to right, the green corner moves to the right edge and the blue half to the
        // left, so (0, 0) is blue.
        assertTrue(near(GREEN, shown(twelve.rightImage).getPixel(199, 0)));
        assertTrue(near(Color.BLUE, shown(twelve.rightImage).getPixel(0, 0)));
    }

    @Test
    public void layout14KeepsItsArrangementAfterAFilter() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Strip position 13 is layout 14. The frame is captured before the filter so the two can
        // be compared.
        pick(activity, 0, R.id.recMirrorLayouts, 13);
        Bitmap before = frame();
        pick(activity, R.id.tabFilter, R.id.recMirrorFilters, 0);
        // Requires the filter at position 0 to leave the frame pixel-identical, which also proves
        // the panes were not rearranged.
        assertTrue(before.sameAs(frame()));
    }

    @Test
    public void adjustedPhotoComesBackToThePanesAndTheSave() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Kept so later checks can compare instances, not pixels.
        Bitmap photo = GlobalApps.overlayBitmap;
        ComposeOptions adjust = openAdjust();
        // The adjust screen must show the very bitmap the mirror screen holds.
        assertSame(photo, shown(adjust.findViewById(R.id.imgFilter)));
        // Edit item 3 opens the panel that holds seekbarBrightness.
        pick(adjust, 0, R.id.recEdit, 3);
        SeekBar bar = adjust.findViewById(R.id.seekbarBrightness);
        bar.setProgress(80);
        // setProgress does not call the touch callbacks, so the stop-tracking handler is called
        // directly to apply the change.
        adjust.onStopTrackingTouch(bar);
        assertTrue(adjust.findViewById(R.id.imageButtonOk6).performClick());
        Bitmap adjusted = ComposeOptions.originalBitmap;
        // A moved slider must produce a new bitmap instance, not change the photo in place.
        assertNotSame(photo, adjusted);
        done(adjust);

        MirrorCollage1Fragment layout = (MirrorCollage1Fragment) MirrorAdapter.currentFragment;
        assertSame(adjusted, shown(layout.leftImage));
        assertSame(adjusted, shown(layout.rightImage));
        // The adjusted bitmap becomes the shared photo as well as what both panes show.
        assertSame(adjusted, GlobalApps.overlayBitmap);
        // GPUImage here keeps the pixels, so the adjusted bitmap is marked to tell it in the save.
        adjusted.eraseColor(Color.MAGENTA);
        assertTrue(activity.findViewById(R.id.btnMirrorSave).performClick());
        // Magenta at (10, mid-height) proves the save drew from the adjusted instance itself.
        assertTrue(near(Color.MAGENTA, MainActivityold.resultBitmap.getPixel(10, MainActivityold.resultBitmap.getHeight() / 2)));
    }

    /**
     * Set by openAdjust and read by done and the back test to send the result to the request that
     * started the adjust screen.
     */
    ShadowActivity.IntentForResult adjustIntent;

    /** Taps the Adjust tab and opens the screen it starts. */
    ComposeOptions openAdjust() {
        assertTrue(activity.findViewById(R.id.tabAdjust).performClick());
        // The recorded start-for-result supplies the intent used to build the adjust activity.
        adjustIntent = shadowOf(activity).getNextStartedActivityForResult();
        ComposeOptions adjust = Robolectric.buildActivity(ComposeOptions.class, adjustIntent.intent).setup().get();
        idle();
        return adjust;
    }

    /** Taps Done on the adjust screen and hands its finish back to the mirror screen. */
    void done(ComposeOptions adjust) {
        assertTrue(adjust.findViewById(R.id.imgButtonDone).performClick());
        assertTrue(adjust.isFinishing());
        // Passes the adjust screen's result code and intent to the mirror screen's result
        // handling, then idles so its posted updates run.
        shadowOf(activity).receiveResult(adjustIntent.intent, shadowOf(adjust).getResultCode(), shadowOf(adjust).getResultIntent());
        idle();
    }

    @Test
    public void okOnAnUntouchedPanelKeepsThePhotoEvenAfterACancelledOverlay() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap photo = GlobalApps.overlayBitmap;
        // Cleared so a bitmap left by an earlier test cannot stand in for this one's result.
        ComposeOptions.resultBitmap = null;
        ComposeOptions adjust = openAdjust();
        pick(adjust, 0, R.id.recEdit, 3);
        assertTrue(adjust.findViewById(R.id.imageButtonOk6).performClick());
        // OK without a slider move must keep the original instance.
        assertSame(photo, ComposeOptions.originalBitmap);
        // A red overlay previewed and cancelled, then Brightness accepted without a move.
        pick(adjust, 0, R.id.recEdit, 1);
        // The first item of the light strip is previewed and then cancelled.
        pick(adjust, 0, R.id.recLight, 0);
        assertTrue(adjust.findViewById(R.id.imgBurronCancel).performClick());
        pick(adjust, 0, R.id.recEdit, 3);
        assertTrue(adjust.findViewById(R.id.imageButtonOk6).performClick());
        done(adjust);
        // Neither the cancelled overlay nor the unmoved OK may replace the shared photo or the
        // left pane's bitmap.
        assertSame(photo, GlobalApps.overlayBitmap);
        assertSame(photo, shown(((MirrorCollage1Fragment) MirrorAdapter.currentFragment).leftImage));
        // The six tab words stay whole, one line each.
        for (int id : new int[]{R.id.tabMirror, R.id.tabShape, R.id.tabFilter, R.id.tabTexture, R.id.tabFrame, R.id.tabAdjust}) {
            // getLineCount of 1 means the label did not wrap.
            assertEquals(1, ((Button) activity.findViewById(id)).getLineCount());
        }
    }

    @Test
    public void backFromAdjustWithoutAChangeKeepsTheTexture() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The texture goes on first, so the back test checks that leaving adjust keeps it.
        pick(activity, R.id.tabTexture, R.id.recMirrorTextures, 0);
        MirrorCollage1Fragment layout = (MirrorCollage1Fragment) MirrorAdapter.currentFragment;
        Bitmap textured = shown(layout.leftImage);
        assertEquals(200 + 256, textured.getWidth());
        ComposeOptions adjust = openAdjust();
        // Backing out sends whatever result the adjust screen sets, which is then passed on the
        // same way done passes it.
        adjust.onBackPressed();
        shadowOf(activity).receiveResult(adjustIntent.intent, shadowOf(adjust).getResultCode(), shadowOf(adjust).getResultIntent());
        idle();
        // The pane must still hold the same textured instance, not the plain photo.
        assertSame(textured, shown(layout.leftImage));
    }
}
