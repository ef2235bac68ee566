/*
 * Tests the saved cut-out gallery against a temporary folder of image files, with the activity
 * built only after GlobalApps.saveDir points at that folder. The test taps grid cells to open a
 * choice dialog and presses its buttons. It then checks which mirror screen starts, the image path
 * passed along and the shared GlobalApps.adsLoaded flag. It also checks that a file is deleted,
 * that a toast is shown, and that the grid switches to the empty label. A final pause and resume
 * shows that the list is read again from disk.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.root;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CropedPhoto;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropedPhotoTest {

    /**
     * Prefix joined with a subpackage and class name to compare against the component of a started
     * intent.
     */
    private static final String PKG = "com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Clicks the cell with a null view and an id equal to its position, then returns the most
     * recent dialog, which is taken to be the one this click opened.
     */
    private Dialog tap(GridView grid, int position) {
        grid.performItemClick(null, position, position);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void savedCutOutsOpenInTheMirrorsAndDelete() throws Exception {
        // Set before the activity is built, because setup lists the crop subfolder under this
        // directory.
        GlobalApps.saveDir = folder.getRoot();
        File cuts = new File(GlobalApps.saveDir, GlobalApps.cropFolderPrefix);
        File older = TestImages.savePng(TestImages.asymmetric(20, 20), cuts, "older.png");
        File newer = TestImages.savePng(TestImages.asymmetric(30, 20), cuts, "newer.PNG");
        // The .jpg file is written but the count below is 2, so only PNG files appear in the grid,
        // and the extension match ignores case because "newer.PNG" is listed.
        TestImages.savePng(TestImages.asymmetric(8, 8), cuts, "notes.jpg");
        // Newer gets the larger timestamp (2e9 against 1e9) and is expected at position 0, so the
        // grid lists the newest file first.
        older.setLastModified(1_000_000_000L);
        newer.setLastModified(2_000_000_000L);

        ActivityController<CropedPhoto> controller = Robolectric.buildActivity(CropedPhoto.class).setup();
        CropedPhoto gallery = controller.get();
        GridView grid = gallery.findViewById(R.id.collagegrid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getPath(), gallery.savedItems.get(0).path);

        tap(grid, 0).findViewById(R.id.NorvaVo).performClick();
        Intent echo = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PKG + "dittoechomirror.MirrorAct", echo.getComponent().getClassName());
        assertEquals(newer.getPath(), echo.getStringExtra("imgPath"));
        // Choosing the echo button leaves the flag false, while the ditto button below sets it
        // true.
        assertEquals(Boolean.FALSE, GlobalApps.adsLoaded);

        tap(grid, 1).findViewById(R.id.DittoEffect).performClick();
        Intent ditto = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PKG + "dittoechomirror.DittoMirrorAct", ditto.getComponent().getClassName());
        assertEquals(older.getPath(), ditto.getStringExtra("imgPath"));
        assertEquals(Boolean.TRUE, GlobalApps.adsLoaded);

        // The dialog is kept in a variable so the test can check that deleting dismisses it.
        Dialog choice = tap(grid, 0);
        choice.findViewById(R.id.delete).performClick();
        assertFalse(choice.isShowing());
        assertFalse(newer.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(older.getPath(), gallery.savedItems.get(0).path);

        // Deleting the last PNG empties the grid, and notes.jpg is still in the folder, which is
        // why one file remains.
        tap(grid, 0).findViewById(R.id.delete).performClick();
        TextView empty = gallery.findViewById(R.id.textview_saved_item);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertTrue(cuts.listFiles().length == 1);

        // A cut-out made elsewhere shows in the grid on return.
        TestImages.savePng(TestImages.asymmetric(20, 20), cuts, "again.png");
        // Pausing and resuming makes the activity list the folder again, so the new file brings
        // the grid back.
        controller.pause().resume();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
    }
}
