/*
 * Robolectric tests of NameBehindPhotoActivity, whose title dialog opens on start. The first test
 * refuses an empty title. It then accepts "Ab", feeds a picked photo back as an activity result,
 * and presses Save once per letter. Finally it checks the size and colours of the strip left in
 * CollageState.sharedBitmap. The second test shows a title that starts with a digit changing the
 * mask size on the next visit. containsColor scans a bitmap for an exact colour.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.NameBehindPhotoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.collage.CollageState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameBehindPhotoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTwoLetterTitleBecomesAStripAndAnEmptyOneIsRefused() throws Exception {
        TestImages.grantStorage();
        // Static state from earlier tests is reset so the screen starts without a mask and with a
        // known collage title.
        GlobalApps.maskBitmap = null;
        CollageState.collageTitle = "Text Collage";
        String photo = TestImages.savePng(TestImages.asymmetric(300, 300), folder.getRoot(), "p.png").getPath();
        NameBehindPhotoActivity screen = Robolectric.buildActivity(NameBehindPhotoActivity.class).setup().get();
        EditText title = screen.inputDialog.findViewById(R.id.edittext);

        // OK with the field left empty.
        screen.inputDialog.findViewById(R.id.ok).performClick();
        assertEquals("Please enter text ", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the dialog open for another try.
        assertTrue(screen.inputDialog.isShowing());

        title.setText("Ab");
        screen.inputDialog.findViewById(R.id.ok).performClick();
        // Drains every activity started for result and keeps the last one, which is treated as the
        // photo picker.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (shadowOf(screen).peekNextStartedActivityForResult() != null) {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        }
        // Returns the saved 300x300 photo's path under the "path" extra.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", photo));

        // Runs AsyncTask work inline on the calling thread, so each save step completes during its
        // click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // One Save per letter of "Ab". Idling first lets the work posted by the previous step run
        // before the next click.
        for (int letter = 0; letter < 2; letter++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.ll_save).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bitmap space = BitmapFactory.decodeResource(screen.getResources(), R.drawable.fullspace);
        Bitmap letter = BitmapFactory.decodeResource(screen.getResources(), R.drawable.as_pink);
        Bitmap strip = CollageState.sharedBitmap;
        // Expected width is half of one space plus two letters. For example, a 40-pixel space and
        // 100-pixel letters give (40 + 200) / 2 = 120.
        assertEquals((space.getWidth() + 2 * letter.getWidth()) / 2, strip.getWidth());
        assertEquals(letter.getHeight() / 2, strip.getHeight());
        // Each letter piece holds the photo (red at the second piece's lower left) under the letter art.
        int x = (space.getWidth() + letter.getWidth()) / 2 + 1;
        // x is the first column past half a space and half a letter, one pixel inside the second
        // letter piece. The point 3/4 down must show the photo's red half.
        assertEquals(Color.RED, strip.getPixel(x, strip.getHeight() * 3 / 4));
        // Compares full ARGB values, so the colour must occur opaque and exact somewhere in the
        // strip.
        assertTrue(containsColor(strip, Color.parseColor("#880e4f")));
    }

    @Test
    public void aTitleStartingWithADigitGetsABlankLetterOnTheNextVisit() {
        TestImages.grantStorage();
        GlobalApps.maskBitmap = null;
        NameBehindPhotoActivity first = Robolectric.buildActivity(NameBehindPhotoActivity.class).setup().get();
        ((EditText) first.inputDialog.findViewById(R.id.edittext)).setText("7up");
        first.inputDialog.findViewById(R.id.ok).performClick();

        // A fresh instance shows whether the first visit's choice carried over through static
        // state.
        NameBehindPhotoActivity next = Robolectric.buildActivity(NameBehindPhotoActivity.class).setup().get();
        Bitmap blank = BitmapFactory.decodeResource(next.getResources(), R.drawable.blank_image);
        // The mask layout is sized to the blank_image drawable.
        assertEquals(blank.getWidth(), next.maskLayout.getLayoutParams().width);
    }

    /**
     * Returns true at the first pixel equal to color, including alpha, and false only after every
     * pixel was checked.
     */
    static boolean containsColor(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
