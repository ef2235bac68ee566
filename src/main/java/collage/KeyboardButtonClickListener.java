/*
 * Makes the keyboard tab active in StickerEditActivity and toggles the soft keyboard. Unlike the
 * other tab listeners, it leaves every grid's visibility as the previous tab set it.
 */
package collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class KeyboardButtonClickListener implements View.OnClickListener {
    public final StickerEditActivity activity;

    public KeyboardButtonClickListener(StickerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard button alone gets color_text2. The toggle below shows the keyboard when it
        // is hidden and hides it when shown, so a second tap closes it again.
        activity.keyboardButton.setBackgroundResource(R.color.color_text2);
        activity.fontButton.setBackgroundResource(R.drawable.text_font);
        activity.colorButton.setBackgroundResource(R.drawable.text_font);
        activity.textureButton.setBackgroundResource(R.drawable.text_font);
        activity.alignButton.setBackgroundResource(R.drawable.text_font);
        activity.oKButton.setBackgroundResource(R.drawable.text_font);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
