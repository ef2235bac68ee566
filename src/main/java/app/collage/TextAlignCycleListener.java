/*
 * Steps the text field's alignment through a three-state cycle kept in the activity's mode field
 * and updates the align button's icon to match. It also highlights the align button and resets the
 * other five.
 */
package app.collage;

import android.view.Gravity;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class TextAlignCycleListener implements View.OnClickListener {

    public final StickerEditActivity activity;

    public TextAlignCycleListener(StickerEditActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        activity. keyboardButton.setBackgroundResource(R.drawable.text_font);
        activity. fontButton.setBackgroundResource(R.drawable.text_font);
        activity. colorButton.setBackgroundResource(R.drawable.text_font);
        activity. textureButton.setBackgroundResource(R.drawable.text_font);
        activity. alignButton.setBackgroundResource(R.color.color_text2);
        activity. oKButton.setBackgroundResource(R.drawable.text_font);


        // Mode 1 goes to 2 with left gravity, 2 goes to 3 with right, and 3 goes back to 1 with
        // center, so from mode 1 three taps give left, right, then center. Any other mode value
        // leaves the alignment and mode unchanged; only the button backgrounds change.
        if (activity. mode == 1) {
            activity. mode = 2;
            activity. textEditText.setGravity(Gravity.LEFT);
            activity. alignButton.setImageResource(R.drawable.text_font_3);
        } else if (activity. mode == 2) {
            activity. mode = 3;
            activity. textEditText.setGravity(Gravity.RIGHT);
            activity. alignButton.setImageResource(R.drawable.text_font_4);
        } else if (activity. mode == 3) {
            activity. mode = 1;
            activity. textEditText.setGravity(Gravity.CENTER);
            activity. alignButton.setImageResource(R.drawable.text_font_2);
        }


    }

}
