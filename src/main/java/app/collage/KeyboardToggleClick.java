/*
 * Keyboard-button click handler for the collage editor. It highlights the keyboard button and
 * toggles the soft keyboard through InputMethodManager. Unlike the tab handlers, it leaves the
 * font, sticker and color panels as they are.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class KeyboardToggleClick implements View.OnClickListener {
    public final CollageEditorActivity activity;

    public KeyboardToggleClick(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only keyboardButton gets color_text2; the five tab buttons are reset to text_font.
        activity.keyboardButton.setBackgroundResource(R.color.color_text2);
        activity.textTabButton.setBackgroundResource(R.drawable.text_font);
        activity.imageTabButton.setBackgroundResource(R.drawable.text_font);
        activity.stickerTabButton.setBackgroundResource(R.drawable.text_font);
        activity.filterTabButton.setBackgroundResource(R.drawable.text_font);
        activity.effectTabButton.setBackgroundResource(R.drawable.text_font);
        // The system service comes back as Object and is cast; toggling acts on whichever window
        // holds input focus, not on a given view.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A forced keyboard stays up until the user closes it or it is toggled again.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
