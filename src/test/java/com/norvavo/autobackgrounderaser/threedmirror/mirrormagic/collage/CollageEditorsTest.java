package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.PhotoEffectsActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.collage.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text photo collage and insta square editors (stickers, a text sticker, Save) and the effects screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        TestImages.grantStorage();
        GlobalApps.previewBitmap = TestImages.asymmetric(200, 200);
    }

    /** Taps cell `position` of the grid the way the GridView would show it. */
    static void tapCell(GridView grid, int position) {
        View cell = ((BaseAdapter) grid.getAdapter()).getView(position, null, grid);
        cell.findViewById(R.id.imgrowsticker).performClick();
    }

    @Test
    public void textPhotoCollageSavesItsStickersToThePhotoEditor() {
        K96333341 editor = Robolectric.buildActivity(K96333341.class).setup().get();
        StickerView stickerView = editor.findViewById(R.id.sticker_view);

        editor.findViewById(R.id.imgtextclick).performClick();
        editor.textEditor.setText("Hi");
        editor.textureButton.performClick();
        tapCell(editor.freeColorGrid, 4); // red background
        editor.doneButton.performClick();

        editor.findViewById(R.id.imgstickerclick).performClick();
        tapCell(editor.stickerGrid, 0);
        assertEquals(2, stickerView.stickers.size());

        editor.findViewById(R.id.imgsaveclick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());
        assertStickersDrawn(MainActivityold.resultBitmap, stickerView, Color.RED);
    }

    @Test
    public void instaSquareSavesItsStickersToThePhotoEditor() {
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class).setup().get();
        StickerView stickerView = editor.findViewById(R.id.sticker_view);

        editor.findViewById(R.id.imgtextclick).performClick();
        editor.textEditText.setText("Hi");
        editor.textureButton.performClick();
        tapCell(editor.freeColorGrid, 6); // blue background
        editor.oKButton.performClick();

        editor.findViewById(R.id.imgstickerclick).performClick();
        tapCell(editor.stickerGrid, 0);
        assertEquals(2, stickerView.stickers.size());

        editor.findViewById(R.id.imgsaveclick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertStickersDrawn(MainActivityold.resultBitmap, stickerView, Color.BLUE);
    }

    @Test
    public void photoEffectsHandsTheEditedPhotoBackToInstaSquare() throws Exception {
        String path = TestImages.savePng(TestImages.asymmetric(120, 80), folder.getRoot(), "in.png").getPath();
        StickerEditActivity.inputPath = path;
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class).setup().get();
        editor.findViewById(R.id.imgeffectclick).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(path, request.getStringExtra("inputpath"));

        PhotoEffectsActivity effects = Robolectric.buildActivity(PhotoEffectsActivity.class, request).setup().get();
        effects.effectStrip.getChildAt(1).performClick();
        effects.findViewById(R.id.done).performClick();
        assertTrue(effects.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        Bitmap result = GlobalApps.logoBitmap;
        assertEquals(120, result.getWidth());
        assertEquals(Color.GREEN, result.getPixel(0, 0));

        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
        assertSame(result, ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap());
        // Backing out of a second visit leaves the editor open.
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(editor.isFinishing());
    }

    /** The text sticker's corner shows its background colour, the sticker on top its blue centre. */
    static void assertStickersDrawn(Bitmap capture, StickerView view, int textBackground) {
        assertEquals(view.getWidth(), capture.getWidth());
        Sticker text = view.stickers.get(0);
        Sticker sticker = view.stickers.get(1);
        float[] points = {2, 2, sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        text.matrix.mapPoints(points, 0, points, 0, 1);
        sticker.matrix.mapPoints(points, 2, points, 2, 1);
        assertEquals(textBackground, capture.getPixel((int) points[0], (int) points[1]));
        assertEquals(Color.parseColor("#1e88e5"), capture.getPixel((int) points[2], (int) points[3]));
    }
}
