/*
 * Runs the saved-creations grid K0123452, ImageDetailActivity and CreationsActivity under
 * Robolectric. Before each test, GlobalApps.saveDir points at a temp folder holding a Temp
 * subfolder and two PNGs with distinct modification times, so the grid's order is known. openFirst
 * clicks the grid's first item and builds the detail screen from the intent it started. The tests
 * cover newest-first order, the delete confirmation, the refreshed grid on resume, sharing through
 * the share screen, Back with and without GlobalApps.isProcessing, and the empty state.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.root;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CreationsActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.ImageDetailActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.K0123452;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;

import org.junit.Before;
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
public class CreationsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File older;
    private File newer;

    @Before
    public void saveTwoCreations() throws Exception {
        TestImages.grantStorage();
        // saveDir and isProcessing are static and shared between tests, so each test sets them
        // again.
        GlobalApps.saveDir = folder.getRoot();
        GlobalApps.isProcessing = false;
        // The Temp subfolder stays in the save folder even when there are no images; the
        // empty-state test relies on it not counting as a creation.
        new File(GlobalApps.saveDir, "Temp").mkdirs();
        older = TestImages.savePng(TestImages.asymmetric(20, 20), GlobalApps.saveDir, "older.png");
        newer = TestImages.savePng(TestImages.asymmetric(30, 20), GlobalApps.saveDir, "newer.png");
        // newer gets the later modification time, so it is listed first.
        older.setLastModified(1_000_000_000L);
        newer.setLastModified(2_000_000_000L);
    }

    private ImageDetailActivity openFirst(K0123452 grid) {
        GridView gridView = grid.findViewById(R.id.collagegrid);
        // Clicks position 0 with id 0. No child view is passed.
        gridView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(ImageDetailActivity.class, detail).setup().get();
    }

    @Test
    public void gridListsNewestFirstAndDeleteLeavesOne() {
        ActivityController<K0123452> controller = Robolectric.buildActivity(K0123452.class).setup();
        GridView gridView = controller.get().findViewById(R.id.collagegrid);
        assertEquals(2, gridView.getAdapter().getCount());
        // The empty-state text is gone while there are creations to show.
        assertEquals(View.GONE, controller.get().findViewById(R.id.textview_saved_item).getVisibility());

        ImageDetailActivity detail = openFirst(controller.get());
        assertEquals(newer.getPath(), detail.getIntent().getStringExtra("imgPath"));
        assertEquals(30, detail.bitmap.getWidth());
        // The grid is paused while the detail screen is on top, and resume later plays the return
        // to it.
        controller.pause();

        detail.findViewById(R.id.imgDeleteButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No closes the dialog and the file stays on disk.
        confirm.findViewById(R.id.imageviewNo).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(newer.exists());
        detail.findViewById(R.id.imgDeleteButton).performClick();
        // Yes deletes the file, shows the toast and finishes the detail screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageviewYes).performClick();
        assertFalse(newer.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        // On resume the grid lists one item, with older now at position 0.
        controller.resume();
        assertEquals(1, gridView.getAdapter().getCount());
        gridView.performItemClick(null, 0, 0);
        assertEquals(older.getPath(), shadowOf(controller.get()).getNextStartedActivity().getStringExtra("imgPath"));
    }

    @Test
    public void shareOpensTheShareScreenAndShareAllSendsTheImage() {
        FakeMediaStore.install();
        K0123452 grid = Robolectric.buildActivity(K0123452.class).setup().get();
        ImageDetailActivity detail = openFirst(grid);
        detail.findViewById(R.id.imgShareButton).performClick();
        Intent shareScreen = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreationsActivity.class.getName(), shareScreen.getComponent().getClassName());

        CreationsActivity share = Robolectric.buildActivity(CreationsActivity.class, shareScreen).setup().get();
        // The share screen takes its imagePath from the detail screen's intent.
        assertEquals(newer.getPath(), share.imagePath);
        share.findViewById(R.id.imageViewShareAll).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Querying the shared URI for the "_data" column has to give back the file's own path.
        try (Cursor row = share.getContentResolver().query(stream, new String[]{"_data"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(newer.getPath(), row.getString(0));
        }
        share.findViewById(R.id.imageViewWhatsapp).performClick();
        assertEquals("com.whatsapp", shadowOf(share).getNextStartedActivity().getPackage());

        // Back asks first; "Go home" returns to the menu on top of the stack.
        share.onBackPressed();
        // ok is the button that goes home.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(Activity_Launcher_Main.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings back the menu instance already in the stack, rather than
        // starting another on top.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());

        // While a save is running, Back leaves the share screen without asking.
        GlobalApps.isProcessing = true;
        // The same share intent is used again, now with a save marked as in progress.
        CreationsActivity busy = Robolectric.buildActivity(CreationsActivity.class, shareScreen).setup().get();
        // Comparing the number of shown dialogs before and after Back proves that Back opened
        // none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        busy.onBackPressed();
        assertTrue(busy.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void onlyFoldersMeansTheEmptyState() {
        // Only the Temp folder remains, and the grid then shows the empty state.
        older.delete();
        newer.delete();
        K0123452 grid = Robolectric.buildActivity(K0123452.class).setup().get();
        assertEquals(View.VISIBLE, grid.findViewById(R.id.textview_saved_item).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.collagegrid).getVisibility());
    }
}
