/*
 * Cycles the text alignment of the K96333351 text input on each tap of the align button. It keeps
 * the current step in the activity's fontIndex and swaps the button icon to match.
 */
package collage;

import android.view.Gravity;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class AlignClickListener implements View.OnClickListener {

    public final K96333351 activity;

    public AlignClickListener(K96333351 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Exactly one of the six tab buttons gets the color_text2 background as its highlight, and
        // the other five are reset to text_font. Every tab listener here follows this pattern.
        activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.color.color_text2);
        activity.textDoneButton.setBackgroundResource(R.drawable.text_font);

        // fontIndex 1 to 3 stands for center, left and right; the icon shows the alignment just
        // applied.
        if (activity.fontIndex == 1) {
            // Starting from 1, three taps give left (2), right (3) and center (1) again. A
            // fontIndex outside 1 to 3 matches no branch, so only the highlights change.
            activity.fontIndex = 2;
            activity.textInput.setGravity(Gravity.LEFT);
            activity.alignButton.setImageResource(R.drawable.text_font_3);
        } else if (activity.fontIndex == 2) {
            activity.fontIndex = 3;
            activity.textInput.setGravity(Gravity.RIGHT);
            activity.alignButton.setImageResource(R.drawable.text_font_4);
        } else if (activity.fontIndex == 3) {
            activity.fontIndex = 1;
            activity.textInput.setGravity(Gravity.CENTER);
            activity.alignButton.setImageResource(R.drawable.text_font_2);
        }
    }
}
