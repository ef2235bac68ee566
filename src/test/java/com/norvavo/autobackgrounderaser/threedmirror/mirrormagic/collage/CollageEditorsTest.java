/*
 * Robolectric tests with native graphics for two collage editors and the effects screen. setUp
 * grants storage and places a 200x200 asymmetric bitmap in GlobalApps.previewBitmap. Each editor
 * test then drives EditorSteps: it adds a text sticker and a sticker, saves, and checks the pixels
 * of the capture. The last test sends a temp PNG through the effects screen and back to the editor
 * as an activity result.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.PhotoEffectsActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.collage.StickerResources;

import static com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage.EditorSteps.addTextAndSticker;
import static com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage.EditorSteps.saveAndCheck;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text photo collage and insta square editors (stickers, a text sticker, Save) and the effects screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorsTest {

    /**
     * Gives the effects test a fresh directory for its input PNG, which is deleted after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        TestImages.grantStorage();
        // The static is set before any activity is built, so every test starts from the same
        // image.
        GlobalApps.previewBitmap = TestImages.asymmetric(200, 200);
    }

    @Test
    public void textPhotoCollageSavesItsStickersToThePhotoEditor() {
        K96333341 editor = Robolectric.buildActivity(K96333341.class).setup().get();
        // Uses background swatch 4 and the first cell of the set behind imgstickerlove.
        // saveAndCheck then expects a red text corner and the centre pixel of secondMode[0].
        addTextAndSticker(editor, 4, R.id.imgstickerlove, 0);
        saveAndCheck(editor, Color.RED, StickerResources.secondMode[0]);
    }

    @Test
    public void instaSquareSavesItsStickersToThePhotoEditor() {
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class).setup().get();
        // Uses swatch 6 and the emoji set's first cell; a blue corner and firstMode[0] art are
        // expected.
        addTextAndSticker(editor, 6, R.id.imgstickeremoji, 0);
        saveAndCheck(editor, Color.BLUE, StickerResources.firstMode[0]);
    }

    @Test
    public void instaSquareTakesAnOutlineColourBeforeAnyTexture() {
        // Clearing the static thumbnail means no texture is chosen yet. Tapping the first outline
        // swatch must still give maskView a drawable.
        GlobalApps.thumbnailBitmap = null;
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class).setup().get();
        ((LinearLayout) editor.findViewById(R.id.linear_frame123)).getChildAt(0).performClick();
        assertNotNull(editor.maskView.getDrawable());
    }

    @Test
    public void photoEffectsHandsTheEditedPhotoBackToInstaSquare() throws Exception {
        // A 120x80 image, so its green corner is 30x20 at the top left.
        String path = TestImages.savePng(TestImages.asymmetric(120, 80), folder.getRoot(), "in.png").getPath();
        StickerEditActivity.inputPath = path;
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class).setup().get();
        editor.findViewById(R.id.imgeffectclick).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The editor passes the path it was given on to the effects screen under the extra
        // "inputpath".
        assertEquals(path, request.getStringExtra("inputpath"));

        // The request intent itself starts the effects screen, so it reads the same extra.
        PhotoEffectsActivity effects = Robolectric.buildActivity(PhotoEffectsActivity.class, request).setup().get();
        effects.effectStrip.getChildAt(1).performClick();
        effects.findViewById(R.id.done).performClick();
        assertTrue(effects.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        // The effects screen returns its output through this static rather than through the result
        // intent.
        Bitmap result = GlobalApps.logoBitmap;
        assertEquals(120, result.getWidth());
        // Width 120 and a green pixel at (0,0) show the output kept its size and was not mirrored
        // there.
        assertEquals(Color.GREEN, result.getPixel(0, 0));

        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
        // assertSame requires the editor to show that exact bitmap object, not a copy.
        assertSame(result, ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap());
        // Backing out of a second visit leaves the editor open.
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(editor.isFinishing());
    }
}
