/*
 * Cycles the K96333341 text dialog's text between centre, left and right alignment on each tap of
 * the align button, and moves the tab highlight to that button. The only state is the activity's
 * fontScale field, which this listener reads and advances on each click.
 */
package app.collage;

import android.view.Gravity;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class AlignClickListener implements View.OnClickListener {
    public final K96333341 activity;

    public AlignClickListener(K96333341 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The other tab buttons get the plain background and only the align button gets the
        // highlight colour, so the highlight moves here from whichever tab had it.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.color.color_text2);
        activity.doneButton.setBackgroundResource(R.drawable.text_font);
        // fontScale holds the alignment: 1 center, 2 left, 3 right.
        if (activity.fontScale == 1) {
            // Each branch advances the state, applies its gravity and swaps the icon. For example,
            // 1 becomes 2, the text goes left and text_font_3 is shown. A fontScale outside 1..3
            // matches no branch, so the tap only changes the highlight.
            activity.fontScale = 2;
            activity.textEditor.setGravity(Gravity.LEFT);
            activity.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (activity.fontScale == 2) {
            activity.fontScale = 3;
            activity.textEditor.setGravity(Gravity.RIGHT);
            activity.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (activity.fontScale == 3) {
            activity.fontScale = 1;
            activity.textEditor.setGravity(Gravity.CENTER);
            activity.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
