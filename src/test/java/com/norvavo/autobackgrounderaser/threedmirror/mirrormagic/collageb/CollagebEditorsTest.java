/*
 * Robolectric tests with native drawing that build each editor activity, drive it with clicks,
 * dialog buttons and faked picker results, and then read pixels from the shared static bitmaps in
 * GlobalApps and MainActivityold. setUp seeds GlobalApps.previewBitmap with a fresh 200x200
 * asymmetric image before each test, because the editors read that static and paint into it.
 * Picker answers are PNGs written into the temporary folder and sent back as a "path" extra. The
 * sticker and save steps shared with other editor tests come from EditorSteps.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collageb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerView;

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

import app.collage.DrawableSticker;
import app.collage.StickerResources;

import static com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage.EditorSteps.addTextAndSticker;
import static com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage.EditorSteps.saveAndCheck;
import static com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage.EditorSteps.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo editor new, free collage and the Cascade editor: stickers, a text sticker, Save, and their rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagebEditorsTest {

    /**
     * Gives each test its own directory for the PNGs that answerPicker writes, and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestImages.grantStorage();
        // Reset before every test because texture and colour picks paint into this static, and an
        // earlier test's background would otherwise show up in a later one.
        GlobalApps.previewBitmap = TestImages.asymmetric(200, 200);
    }

    @Test
    public void photoEditorNewSavesItsStickersToThePhotoEditor() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        K96333351 editor = Robolectric.buildActivity(K96333351.class).setup().get();
        // "snap" has no set of its own: the opening set stays.
        addTextAndSticker(editor, 7, R.id.imgstickersnap, 0);
        saveAndCheck(editor, Color.YELLOW, StickerResources.stickers[0]);
    }

    @Test
    public void photoEditorNewBackgroundTakesATextureThenAColour() {
        K96333351 editor = Robolectric.buildActivity(K96333351.class).setup().get();
        // The texture button fills two strips: one child for each GlobalApps.pixelBuffer entry and
        // one child for each StickerResources.colorCodes entry.
        editor.findViewById(R.id.imgtextureclick).performClick();
        ViewGroup textures = editor.findViewById(R.id.linear_frame);
        ViewGroup colours = editor.findViewById(R.id.linear_frame123);
        assertEquals(GlobalApps.pixelBuffer.length, textures.getChildCount());
        assertEquals(StickerResources.colorCodes.length, colours.getChildCount());

        // Picking texture 1 repaints previewBitmap, so its top-left pixel must equal the top-left
        // pixel of that texture resource once decoded.
        textures.getChildAt(1).performClick();
        Bitmap texture = BitmapFactory.decodeResource(editor.getResources(), GlobalApps.pixelBuffer[1]);
        assertEquals(texture.getPixel(0, 0), GlobalApps.previewBitmap.getPixel(0, 0));
        // A colour picked afterwards replaces the texture, so the later pick wins.
        colours.getChildAt(4).performClick();
        assertEquals(Color.parseColor(StickerResources.colorCodes[4]), GlobalApps.previewBitmap.getPixel(0, 0));
        // assertSame checks that the photo view shows the very bitmap that was painted, so the
        // preview and the saved background cannot differ.
        assertSame(GlobalApps.previewBitmap, ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap());

        // Save first shows a dialog, and only its OK button goes on to write
        // MainActivityold.resultBitmap.
        editor.findViewById(R.id.imgsaveclick).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        View view = editor.findViewById(R.id.sticker_view);
        // The result is sampled at the centre of the sticker view, which has no sticker on it, so
        // only the background colour can show there.
        assertEquals(GlobalApps.previewBitmap.getPixel(0, 0),
                MainActivityold.resultBitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    /** Free collage: its first picker opens at once; the pick becomes the background. */
    StickerTextEditorActivity openFreeCollage(int firstResult) throws Exception {
        StickerTextEditorActivity editor = Robolectric.buildActivity(StickerTextEditorActivity.class).setup().get();
        // The free collage starts its first picker with request code 300 as soon as it opens.
        answerPicker(editor, 300, firstResult);
        return editor;
    }

    /**
     * Takes the next activity started for a result, checks its request code, and sends back a
     * 100x80 PNG path with the given result code. The path is sent even for RESULT_CANCELED, so a
     * cancel test shows that the editor honours the result code and not just whether the extra is
     * present.
     */
    void answerPicker(Activity editor, int requestCode, int result) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        // Naming the file after the request code keeps the 300 and 600 picks in separate files.
        File photo = TestImages.savePng(TestImages.asymmetric(100, 80), tmp.getRoot(), "pick" + requestCode + ".png");
        shadowOf(editor).receiveResult(picker.intent, result, new Intent().putExtra("path", photo.getPath()));
    }

    @Test
    public void freeCollageSavesItsStickersToThePhotoEditor() throws Exception {
        StickerTextEditorActivity editor = openFreeCollage(Activity.RESULT_OK);
        addTextAndSticker(editor, 9, R.id.imgstickerlove, 0);
        // The "love" button with index 0 is expected to add StickerResources.secondMode[0].
        saveAndCheck(editor, Color.MAGENTA, StickerResources.secondMode[0]);
    }

    @Test
    public void freeCollageLeavesOnlyWhenItsFirstPickIsCancelledAndFramesAddedPhotos() throws Exception {
        // A cancelled first pick leaves the editor with no background, and it finishes.
        assertTrue(openFreeCollage(Activity.RESULT_CANCELED).isFinishing());

        StickerTextEditorActivity editor = openFreeCollage(Activity.RESULT_OK);
        editor.findViewById(R.id.imgeffectclick).performClick();
        // A cancelled pick from the effect button (request 600) must not close the editor, unlike
        // the first pick.
        answerPicker(editor, 600, Activity.RESULT_CANCELED);
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.imgeffectclick).performClick();
        answerPicker(editor, 600, Activity.RESULT_OK);
        StickerView view = editor.findViewById(R.id.sticker_view);
        // Only the accepted 600 pick adds a sticker; the background from the first pick is not
        // counted in stickers.
        assertEquals(1, view.stickers.size());
        Bitmap framed = ((BitmapDrawable) ((DrawableSticker) view.stickers.get(0)).drawable).getBitmap();
        // The 100x80 photo gets a 10-pixel white border on each side: 100+2*10 = 120 wide and
        // 80+2*10 = 100 high.
        assertEquals(120, framed.getWidth());
        assertEquals(100, framed.getHeight());
        // Column 9 is still border, and (10,10) is the photo's own (0,0), which lies in its green
        // top-left quarter.
        assertEquals(Color.WHITE, framed.getPixel(9, 40));
        assertEquals(Color.GREEN, framed.getPixel(10, 10));
        // (109,89) is the photo's bottom-right pixel (99,79), which is blue; one column further
        // right is border again.
        assertEquals(Color.BLUE, framed.getPixel(109, 89));
        assertEquals(Color.WHITE, framed.getPixel(110, 89));
    }

    @Test
    public void cascadeSavesItsStickersToThePhotoEditor() {
        CollageEditorActivity editor = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        addTextAndSticker(editor, 7, R.id.imgstickeremoji, 1);
        // The emoji button with index 1 is expected to add StickerResources.firstMode[1].
        saveAndCheck(editor, Color.YELLOW, StickerResources.firstMode[1]);
    }

    /** Types a long and a short line, taps alignment `taps` times, and returns the saved text sticker. */
    static Bitmap alignedText(CollageEditorActivity editor, int taps) {
        // The second line is much shorter than the first, so its horizontal position shows the
        // alignment. filterTabButton steps through the alignments and effectTabButton commits the
        // text as a new sticker, which is the last one in the list.
        editor.findViewById(R.id.imgtextclick).performClick();
        editor.textEditText.setText("WWWWWW\nW");
        for (int i = 0; i < taps; i++) {
            editor.filterTabButton.performClick();
        }
        editor.effectTabButton.performClick();
        StickerView view = editor.findViewById(R.id.sticker_view);
        return ((BitmapDrawable) ((DrawableSticker) view.stickers.get(view.stickers.size() - 1)).drawable).getBitmap();
    }

    /** The mean x of the short line's drawn pixels, as a share of the sticker's width. */
    static float shortLineCentre(Bitmap text) {
        // Scans only the lower half of the rows, where the short line is drawn, and counts pixels
        // with alpha over 128. For example, drawn pixels at x 0..19 in a 200-wide sticker give a
        // mean of 9.5, and 9.5/200 = 0.0475. With no drawn pixels the count is 0 and the result is
        // NaN, so every comparison on it fails.
        long sum = 0;
        int count = 0;
        for (int y = text.getHeight() / 2; y < text.getHeight(); y++) {
            for (int x = 0; x < text.getWidth(); x++) {
                if (Color.alpha(text.getPixel(x, y)) > 128) {
                    sum += x;
                    count++;
                }
            }
        }
        return sum / (float) count / text.getWidth();
    }

    @Test
    public void cascadeAlignmentCyclesLeftRightCentreIntoTheTextSticker() {
        CollageEditorActivity editor = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        // One editor is reused and each call taps once more, so the alignment persists between
        // text stickers and cycles from left to right to centre.
        assertTrue(shortLineCentre(alignedText(editor, 1)) < 0.25f);
        assertTrue(shortLineCentre(alignedText(editor, 1)) > 0.75f);
        float centre = shortLineCentre(alignedText(editor, 1));
        assertTrue(centre > 0.4f && centre < 0.6f);
    }

    static boolean selected(ImageView tab) {
        // A tab counts as selected when its background is a ColorDrawable.
        return tab.getBackground() instanceof ColorDrawable;
    }

    @Test
    public void cascadeTabsShowTheirGridsAndBackAsksBeforeLeaving() {
        CollageEditorActivity editor = Robolectric.buildActivity(CollageEditorActivity.class).setup().get();
        editor.findViewById(R.id.imgtextclick).performClick();
        editor.textEditText.setText("Hi");

        // Each tab button should highlight only itself and show only its own grid; the font grid
        // holds one cell for each entry in fontPaths.
        editor.textTabButton.performClick();
        assertTrue(selected(editor.textTabButton) && !selected(editor.imageTabButton) && !selected(editor.stickerTabButton));
        assertEquals(View.VISIBLE, editor.fontGrid.getVisibility());
        assertEquals(View.GONE, editor.stickerGrid.getVisibility());
        assertEquals(editor.fontPaths.length, editor.fontGrid.getAdapter().getCount());

        editor.imageTabButton.performClick();
        assertTrue(selected(editor.imageTabButton) && !selected(editor.textTabButton));
        assertEquals(View.VISIBLE, editor.stickerGrid.getVisibility());
        assertEquals(View.GONE, editor.fontGrid.getVisibility());
        assertEquals(View.GONE, editor.freeColorGrid.getVisibility());
        // Cell 4 of stickerGrid sets the text colour, so under the image tab this grid acts as a
        // text-colour picker.
        tapCell(editor.stickerGrid, 4);
        assertEquals(Color.RED, editor.textEditText.getCurrentTextColor());

        editor.stickerTabButton.performClick();
        assertTrue(selected(editor.stickerTabButton) && !selected(editor.imageTabButton));
        assertEquals(View.VISIBLE, editor.freeColorGrid.getVisibility());
        assertEquals(View.VISIBLE, editor.textColorLayout.getVisibility());
        assertEquals(View.GONE, editor.stickerGrid.getVisibility());
        // Cell 6 of freeColorGrid sets a blue text background, and seek bar progress 128 becomes
        // that background's alpha.
        tapCell(editor.freeColorGrid, 6);
        editor.opacitySeekBar.setProgress(128);
        assertEquals(Color.argb(128, 0, 0, 255), ((ColorDrawable) editor.textEditText.getBackground()).getColor());

        editor.keyboardButton.performClick();
        assertTrue(selected(editor.keyboardButton) && !selected(editor.stickerTabButton));

        // OK in the back dialog keeps the editor open; only Cancel lets it finish.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.Cancel).performClick();
        assertTrue(editor.isFinishing());
    }
}
