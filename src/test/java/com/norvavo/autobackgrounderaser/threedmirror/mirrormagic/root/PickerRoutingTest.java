/*
 * Tests the image picker and how the main menu routes a picked image. In the picker, tapping an
 * image returns its path with RESULT_OK, and back returns RESULT_CANCELED.
 * GlobalApps.getPathFromUri resolves data URIs through the FakeMediaStore rows. For each menu
 * button, the test checks the picker request code, the screen started once a path comes back, and
 * the static fields set along the way. It also checks which saved-gallery screen opens depending
 * on which folders hold files.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.root;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.BannerGalleryActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerRoutingTest {

    private static final String PKG = "com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tappingAnImageReturnsItsPathAndBackCancels() throws Exception {
        File first = TestImages.savePng(TestImages.asymmetric(40, 30), folder.getRoot(), "a.png");
        File second = TestImages.savePng(TestImages.asymmetric(30, 40), folder.getRoot(), "b.png");
        // Installed in this order, so media store id 1 is the first file and id 2, queried below,
        // is the second.
        FakeMediaStore.install(first.getPath(), second.getPath());

        BannerGalleryActivity picker = Robolectric.setupActivity(BannerGalleryActivity.class);
        LinearLayout gallery = picker.findViewById(R.id.linear_gallery);
        ((ViewGroup) gallery.getChildAt(0)).getChildAt(1).performClick();
        // The tapped cell is child 1 of the first row, and the result carries the second file's
        // path in the "path" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(second.getPath(), shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertTrue(picker.isFinishing());

        // A fresh picker is used, so the cancel result does not mix with the first picker's
        // result.
        BannerGalleryActivity dismissed = Robolectric.setupActivity(BannerGalleryActivity.class);
        dismissed.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dismissed).getResultCode());
        assertTrue(dismissed.isFinishing());

        // A result without the "path" extra is read from its data URI, as a media store row or a file.
        assertEquals(second.getPath(), GlobalApps.getPathFromUri(RuntimeEnvironment.getApplication(),
                new Intent().setData(Uri.parse("content://media/external/images/media/2"))));
        // A file URI resolves to the same path as the file it was built from.
        assertEquals(first.getPath(), GlobalApps.getPathFromUri(RuntimeEnvironment.getApplication(),
                new Intent().setData(Uri.fromFile(first))));
    }

    @Test
    public void theMenuSendsAPickedImageToItsScreen() throws Exception {
        TestImages.grantStorage();
        String path = TestImages.savePng(TestImages.asymmetric(60, 40), folder.getRoot(), "pick.png").getPath();
        Activity_Launcher_Main menu = Robolectric.setupActivity(Activity_Launcher_Main.class);
        // Each row holds the menu button to press, the request code the picker should be started
        // with, and the screen expected once a path comes back.
        Object[][] routes = {
                {R.id.DittoMirrorEffect, 1, "obvofen.RemoveBackgroundActivity"},
                {R.id.NorvaVoEffect, 1, "obvofen.RemoveBackgroundActivity"},
                {R.id.ThreeDMirrorEffect, 101, "mirrorphotoeditor.MirrorActivity"},
                {R.id.TextPhotoCollage, 504, "photocollage.K96333341"},
                {R.id.FreeCollageScapbook, 501, "photocollage.StickerTextEditorActivity"},
                {R.id.CascadePhotoEdit, 502, "photocollage.CollageEditorActivity"},
                {R.id.InstaSquarePhoto, 503, "photocollage.StickerEditActivity"},
                {R.id.PhotoEditorNew, 505, "photocollage.K96333351"},
        };
        for (Object[] route : routes) {
            // Cleared on each pass, so the width check below shows that this route loaded the
            // preview.
            GlobalApps.previewBitmap = null;
            menu.findViewById((Integer) route[0]).performClick();
            // Each button opens the picker for a result instead of starting the editor directly.
            ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
            assertEquals(BannerGalleryActivity.class.getName(), pick.intent.getComponent().getClassName());
            assertEquals(route[1], pick.requestCode);
            // Feeds the picker result back to the menu under the same request code, as if the user
            // had chosen the file.
            shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", path));
            Intent started = shadowOf(menu).getNextStartedActivity();
            // The class name suffix serves as the failure message, so a failing route names
            // itself.
            assertEquals(route[2].toString(), PKG + route[2], started.getComponent().getClassName());
            // Only the collage codes 501 to 505 load the preview; the picked image is 60 wide, so
            // the loaded bitmap is too.
            if ((Integer) route[1] > 500) {
                assertEquals(60, GlobalApps.previewBitmap.getWidth());
            }
        }
        // Every route used the same path, so these static fields hold it whichever route wrote
        // them last.
        assertEquals(Boolean.FALSE, GlobalApps.adsLoaded);
        assertEquals(60, GlobalApps.overlayBitmap.getWidth());
        assertEquals(path, CollageEditorActivity.currentInputPath);
        assertEquals(path, StickerEditActivity.inputPath);
        assertEquals(path, K96333351.imagePath);

        // Ditto and Echo share code 1: the flag set by the button tells them apart, the path rides along.
        menu.findViewById(R.id.DittoMirrorEffect).performClick();
        // The flag is set as soon as the button is pressed, before any image comes back.
        assertEquals(Boolean.TRUE, GlobalApps.adsLoaded);
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("path", path));
        // The path extra returned by the picker is passed on to the started screen.
        assertEquals(path, shadowOf(menu).getNextStartedActivity().getStringExtra("path"));

        // A cancelled pick starts nothing: the last screen started is still the picker.
        menu.findViewById(R.id.PhotoEditorNew).performClick();
        // A cancelled result comes back with no data intent.
        shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(BannerGalleryActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks that each saved-gallery button falls back to a screen when its folder is empty or
     * missing.
     */
    @Test
    public void savedGalleriesOpenOnlyWhenTheirFolderHoldsFiles() throws Exception {
        TestImages.grantStorage();
        // This subfolder does not exist yet, so the first step runs with no saved files at all.
        GlobalApps.saveDir = new File(folder.getRoot(), "saved");
        Activity_Launcher_Main menu = Robolectric.setupActivity(Activity_Launcher_Main.class);
        // Each step gives the screen for the creations button, then for the crop button. With no
        // files both open K0123453. After a file in saveDir, creations opens K0123452. After a
        // file in the crop subfolder, crop opens CropedPhoto.
        String[][] expected = {{"K0123453", "K0123453"}, {"K0123452", "K0123453"}, {"K0123452", "CropedPhoto"}};
        for (int step = 0; step < expected.length; step++) {
            if (step == 1) {
                TestImages.savePng(TestImages.asymmetric(8, 8), GlobalApps.saveDir, "one.png");
            } else if (step == 2) {
                TestImages.savePng(TestImages.asymmetric(8, 8),
                        new File(GlobalApps.saveDir, GlobalApps.cropFolderPrefix), "cut.png");
            }
            menu.findViewById(R.id.MyCreationPhoto).performClick();
            Intent creations = shadowOf(menu).getNextStartedActivity();
            // A screen starts in every case, even with an empty folder.
            assertNotNull(creations);
            assertEquals(PKG + expected[step][0], creations.getComponent().getClassName());
            menu.findViewById(R.id.CropPhotoGallery).performClick();
            assertEquals(PKG + expected[step][1], shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
