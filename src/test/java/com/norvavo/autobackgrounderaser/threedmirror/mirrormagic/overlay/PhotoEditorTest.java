/*
 * Runs PhotoEditor under Robolectric, starting it with ACTION_MAIN from a 200x120
 * MainActivityold.resultBitmap, with AsyncTask work run inline. openTool taps a tool button,
 * pauses and stops the editor, and builds the tool screen from the intent it started. back checks
 * that the tool has finished, then restarts and resumes the editor, so each tool's result travels
 * through the static PhotoEditor.sharedBitmap. save goes through the Save dialog twice and decodes
 * the PNG whose path is stored in the "myshare" preferences. The tests cover crop, rotate, text,
 * enhance and border results, the back dialog, and how SaveImageTask trims margins.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CreationsActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.BorderActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.CBSSActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.CropActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.OrientationActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K9874566;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import static com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlay.OverlayBlendTest.click;
import static com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlay.OverlayBlendTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo editor: its tool screens write the shared bitmap back, and Save writes the PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /**
     * The controller is kept so that the editor's lifecycle can be stepped around each tool
     * screen.
     */
    private ActivityController<PhotoEditor> controller;
    private PhotoEditor editor;

    @Before
    public void setUp() {
        TestImages.grantStorage();
        // AsyncTask background work runs on the calling thread, so a save has finished once
        // execute returns and the looper is idled. tearDown restores the default executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // 200x120: left half red, right half blue, green top-left quarter; fitted to 320x192.
        MainActivityold.resultBitmap = TestImages.asymmetric(200, 120);
        // The editor is started the way the blend screen's Done starts it.
        Intent main = new Intent(RuntimeEnvironment.getApplication(), PhotoEditor.class).setAction(Intent.ACTION_MAIN);
        controller = Robolectric.buildActivity(PhotoEditor.class, main).setup();
        editor = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    /** Opens the tool screen the button starts, as the editor goes to the background. */
    private <T extends Activity> T openTool(int button, Class<T> screen) {
        click(editor, button);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the editor mirrors it going behind the tool screen. back replays
        // restart, start and resume, so whatever the editor does on return really runs.
        controller.pause().stop();
        T tool = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return tool;
    }

    private void back(Activity tool) {
        assertTrue(tool.isFinishing());
        controller.restart().start().resume();
        idle();
    }

    /**
     * Save, Cancel (the stickers stay editable), Save again, OK: returns the PNG written and checks the
     * share screen opens.
     */
    private Bitmap save() {
        click(editor, R.id.done);
        // Cancel in the first Save dialog leaves stickerView unlocked, so stickers can still be
        // edited.
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        assertFalse(editor.stickerView.locked);
        click(editor, R.id.done);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.ok).performClick());
        idle();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(CreationsActivity.class.getName(), share.getComponent().getClassName());
        String path = editor.getSharedPreferences("myshare", Context.MODE_PRIVATE).getString("path", null);
        // The saved file must end in .png, and its name must start with the savefilenamecrop
        // string followed by "_".
        assertTrue(path, path.endsWith(".png") && new File(path).getName().startsWith(editor.getString(R.string.savefilenamecrop) + "_"));
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void cropAndRotateLeftThenSaveWritesThosePixels() {
        CropActivity crop = openTool(R.id.crop, CropActivity.class);
        click(crop, R.id.square);
        click(crop, R.id.done);
        back(crop);
        // The square crop takes the shorter side of the 320x192 fitted image, giving 192x192.
        assertEquals(192, PhotoEditor.sharedBitmap.getWidth());
        assertEquals(192, PhotoEditor.sharedBitmap.getHeight());

        OrientationActivity orientation = openTool(R.id.orientation, OrientationActivity.class);
        click(orientation, R.id.leftrotate);
        click(orientation, R.id.done);
        back(orientation);

        // The square crop is the middle 192 columns: red left, blue right, the green corner's
        // last 16 columns at the top left. Turned left, red is at the bottom, blue at the top and
        // green at the bottom left.
        Bitmap saved = save();
        assertEquals(192, saved.getWidth());
        assertEquals(192, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(100, 40));
        assertEquals(Color.RED, saved.getPixel(100, 150));
        // Turning left moves the crop's column c to row 191 - c. The green corner's 16 columns
        // therefore land in rows 176 to 191, so y 185 is inside them and y 170 is not.
        assertEquals(Color.GREEN, saved.getPixel(20, 185));
        assertEquals(Color.RED, saved.getPixel(20, 170));
    }

    @Test
    public void textStickerAppearsInTheSavedImage() {
        click(editor, R.id.text);
        // customEditText is the text field of the text dialog, and imgtextdones confirms the text.
        K9874566 text = editor.customEditText;
        text.setText("Hello");
        idle();
        assertTrue(editor.textDialog.findViewById(R.id.imgtextdones).performClick());
        idle();
        Bitmap saved = save();
        int white = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int c = saved.getPixel(x, y);
                // A pixel counts as light when all three channels are above 150.
                if (Color.red(c) > 150 && Color.green(c) > 150 && Color.blue(c) > 150) white++;
            }
        }
        // The photo has no light pixels: these are the white text drawn over it.
        assertTrue("light pixels: " + white, white > 100);
    }

    @Test
    public void saveTrimsTransparentMarginsAndKeepsAnEmptyImageWhole() {
        Bitmap framed = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        framed.eraseColor(Color.TRANSPARENT);
        for (int x = 10; x < 30; x++) {
            for (int y = 5; y < 25; y++) framed.setPixel(x, y, Color.RED);
        }
        // SaveImageTask is an inner class, so it is created on the editor. Its background work
        // runs inline, and idling runs what it posts back to the main looper.
        editor.new SaveImageTask(editor, framed).execute();
        idle();
        // The output is named GlobalApps.currentPath plus ".png" inside saveDir. Deleting it
        // checks that it exists, and keeps it from being mistaken for the second save's file.
        File first = new File(GlobalApps.saveDir, GlobalApps.currentPath + ".png");
        Bitmap trimmed = BitmapFactory.decodeFile(first.getPath());
        assertTrue(first.delete());
        // Bounds run from the first to the last coloured pixel.
        assertEquals(20, trimmed.getWidth());
        assertEquals(20, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(0, 0));

        // A new ARGB_8888 bitmap is entirely transparent. With no coloured pixel there are no
        // bounds to trim, so the full 30x20 is saved.
        Bitmap empty = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        editor.new SaveImageTask(editor, empty).execute();
        idle();
        Bitmap whole = BitmapFactory.decodeFile(GlobalApps.saveDir + "/" + GlobalApps.currentPath + ".png");
        assertEquals(30, whole.getWidth());
        assertEquals(20, whole.getHeight());
    }

    @Test
    public void savedBorderIsAsWideOnAllFourSides() {
        // A square crop first, so the bordered image fits the screen unscaled.
        CropActivity crop = openTool(R.id.crop, CropActivity.class);
        click(crop, R.id.square);
        click(crop, R.id.done);
        back(crop);
        BorderActivity border = openTool(R.id.border, BorderActivity.class);
        ((SeekBar) border.findViewById(R.id.seek)).setProgress(6);
        // The bar was set to 6 before Done, so the border should be 6 px wide on every side.
        click(border, R.id.done);
        back(border);
        Bitmap saved = save();
        // Counts white pixels along the middle row and middle column, from each edge in to the
        // centre. The photo itself has no white, so each count is that side's border width. The
        // order is left, right, top, bottom.
        int w = saved.getWidth(), h = saved.getHeight();
        int[] sides = new int[4];
        for (int i = 0; i < w / 2; i++) {
            if (saved.getPixel(i, h / 2) == Color.WHITE) sides[0]++;
            if (saved.getPixel(w - 1 - i, h / 2) == Color.WHITE) sides[1]++;
        }
        for (int i = 0; i < h / 2; i++) {
            if (saved.getPixel(w / 2, i) == Color.WHITE) sides[2]++;
            if (saved.getPixel(w / 2, h - 1 - i) == Color.WHITE) sides[3]++;
        }
        assertArrayEquals(new int[]{6, 6, 6, 6}, sides);
    }

    /** The shared back dialog reads "Exit" on Cancel and "Stay" on ok. */
    @Test
    public void backAsksFirstAndCancelLeaves() {
        editor.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick());
        // Here ok keeps the editor open and Cancel finishes it, the opposite of the blend screen's
        // back dialog.
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void enhanceAndBorderWriteTheirResultBack() {
        Bitmap photo = PhotoEditor.sharedBitmap;
        CBSSActivity enhance = openTool(R.id.enhancer, CBSSActivity.class);
        ((SeekBar) enhance.findViewById(R.id.contrast)).setProgress(80);
        // Moving the contrast bar does not replace sharedBitmap. Only Done writes the result back.
        assertSame(photo, PhotoEditor.sharedBitmap);
        click(enhance, R.id.done);
        back(enhance);
        // Done stores a new bitmap of the same size in place of the original.
        assertNotSame(photo, PhotoEditor.sharedBitmap);
        assertEquals(photo.getWidth(), PhotoEditor.sharedBitmap.getWidth());
        assertEquals(photo.getHeight(), PhotoEditor.sharedBitmap.getHeight());

        // The border is drawn afresh around the image taken in: 12 then 5 gives 5, not 17.
        photo = PhotoEditor.sharedBitmap;
        BorderActivity border = openTool(R.id.border, BorderActivity.class);
        SeekBar size = border.findViewById(R.id.seek);
        size.setProgress(12);
        size.setProgress(5);
        click(border, R.id.done);
        back(border);
        Bitmap bordered = PhotoEditor.sharedBitmap;
        // A border of 5 on each side adds 10 to both the width and the height.
        assertEquals(photo.getWidth() + 10, bordered.getWidth());
        assertEquals(photo.getHeight() + 10, bordered.getHeight());
        assertEquals(Color.WHITE, bordered.getPixel(2, 2));
        // The photo's bottom-left pixel, (0, h - 1), moves 5 px right and 5 px down, to (5, h +
        // 4).
        assertEquals(photo.getPixel(0, photo.getHeight() - 1), bordered.getPixel(5, photo.getHeight() + 4));
    }
}
