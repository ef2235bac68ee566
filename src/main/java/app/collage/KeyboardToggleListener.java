/*
 * Marks the keyboard button as the active tool with the highlight color and resets the five other
 * tool buttons to the plain background. It then toggles the soft keyboard.
 */
package app.collage;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class KeyboardToggleListener implements View.OnClickListener {

    public final K96333341 activity;

    public KeyboardToggleListener(K96333341 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity. keyboardButton.setBackgroundResource(R.color.color_text2);
        activity. fontButton.setBackgroundResource(R.drawable.text_font);
        activity. colorButton.setBackgroundResource(R.drawable.text_font);
        activity. textureButton.setBackgroundResource(R.drawable.text_font);
        activity. alignButton.setBackgroundResource(R.drawable.text_font);
        activity. doneButton.setBackgroundResource(R.drawable.text_font);
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // Asks for the keyboard with the forced show flag; the hide flag limits hiding to a
        // keyboard that was shown implicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

}
