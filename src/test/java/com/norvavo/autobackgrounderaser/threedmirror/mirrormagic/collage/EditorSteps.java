package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerView;

import org.robolectric.shadows.ShadowDialog;

import app.collage.Sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The steps every collage editor's test takes: a text sticker and a sticker, then Save. */
public class EditorSteps {

    /** Taps the swatch of cell `position` as the grid would show it (the text colour adapter re-ids it). */
    public static void tapCell(View grid, int position) {
        // getView with a null convertView builds a fresh cell, so this works whether or not the
        // grid has laid out its children.
        GridView cells = (GridView) grid;
        ((ViewGroup) cells.getAdapter().getView(position, null, cells)).getChildAt(0).performClick();
    }

    /**
     * Text "Hi" on background swatch `swatch`, then sticker `cell` of the set behind button `set` (a round
     * one, so the text sticker's corners stay uncovered).
     */
    public static void addTextAndSticker(Activity editor, int swatch, int set, int cell) {
        editor.findViewById(R.id.imgtextclick).performClick();
        // Relies on the tap showing its dialog at once; otherwise this would return an older
        // dialog.
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.customedittext)).setText("Hi");
        text.findViewById(R.id.imgtexture).performClick();
        tapCell(text.findViewById(R.id.girdviewfreecolor), swatch);
        text.findViewById(R.id.imgtextdones).performClick();
        editor.findViewById(R.id.imgstickerclick).performClick();
        Dialog stickers = ShadowDialog.getLatestDialog();
        stickers.findViewById(set).performClick();
        tapCell(stickers.findViewById(R.id.gridviewstickers), cell);
    }

    /**
     * Save, Cancel (the stickers stay editable), Save again, then OK in its dialog: PhotoEditor starts
     * with the capture in MainActivityold.resultBitmap, where the text sticker's corner shows its
     * background colour and the sticker over it its own centre.
     */
    public static void saveAndCheck(Activity editor, int textBackground, int stickerId) {
        StickerView view = editor.findViewById(R.id.sticker_view);
        // Index 0 is the text sticker and 1 the picked sticker, the order in which
        // addTextAndSticker adds them.
        assertEquals(2, view.stickers.size());
        editor.findViewById(R.id.imgsaveclick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        // Cancel must leave the stickers unlocked, so they can still be moved.
        assertFalse(view.locked);
        editor.findViewById(R.id.imgsaveclick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, next.getAction());

        Bitmap capture = MainActivityold.resultBitmap;
        // The capture has the view's width, so view coordinates can be used as capture pixels.
        assertEquals(view.getWidth(), capture.getWidth());
        Sticker text = view.stickers.get(0);
        Sticker sticker = view.stickers.get(1);
        // (2, 2) lies just inside the text sticker's corner in its own coordinates, and the second
        // point is the sticker's centre. Each is mapped in place through its own matrix into view
        // coordinates.
        float[] points = {2, 2, sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        text.matrix.mapPoints(points, 0, points, 0, 1);
        sticker.matrix.mapPoints(points, 2, points, 2, 1);
        Bitmap art = BitmapFactory.decodeResource(editor.getResources(), stickerId);
        // The int casts truncate, so the pixel read is the one containing the mapped point.
        assertEquals(textBackground, capture.getPixel((int) points[0], (int) points[1]));
        assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2), capture.getPixel((int) points[2], (int) points[3]));
    }
}
