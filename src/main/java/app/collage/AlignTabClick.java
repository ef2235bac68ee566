/*
 * Steps the CollageEditorActivity text field through centre, left and right alignment on each tap.
 * The current step is kept in the activity's alignMode field, and filterTabButton acts as the
 * align control: it takes both the tab highlight and the icon of the alignment just applied.
 */
package app.collage;

import android.view.Gravity;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class AlignTabClick implements View.OnClickListener {
    public final CollageEditorActivity activity;

    public AlignTabClick(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The other tab buttons are reset to the plain background, and the highlight colour goes
        // to filterTabButton, the button this listener drives.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.textTabButton.setBackgroundResource(R.drawable.text_font);
        activity.imageTabButton.setBackgroundResource(R.drawable.text_font);
        activity.stickerTabButton.setBackgroundResource(R.drawable.text_font);
        activity.filterTabButton.setBackgroundResource(R.color.color_text2);
        activity.effectTabButton.setBackgroundResource(R.drawable.text_font);
        // alignMode 1 to 3 stands for center, left and right; the icon shows the alignment just
        // applied.
        if (activity.alignMode == 1) {
            // For example, alignMode 2 becomes 3, the text is right-aligned and text_font_4
            // replaces the icon. Values outside 1..3 match no branch and leave the alignment
            // unchanged.
            activity.alignMode = 2;
            activity.textEditText.setGravity(Gravity.LEFT);
            activity.filterTabButton.setImageResource(R.drawable.text_font_3);
        } else if (activity.alignMode == 2) {
            activity.alignMode = 3;
            activity.textEditText.setGravity(Gravity.RIGHT);
            activity.filterTabButton.setImageResource(R.drawable.text_font_4);
        } else if (activity.alignMode == 3) {
            activity.alignMode = 1;
            activity.textEditText.setGravity(Gravity.CENTER);
            activity.filterTabButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
