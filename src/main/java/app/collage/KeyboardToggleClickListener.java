/*
 * Marks the keyboard button of the K96333351 editor as selected with color_text2 and resets the
 * other five buttons to text_font. It then toggles the soft keyboard through InputMethodManager,
 * so repeated taps alternate between showing and hiding it.
 */
package app.collage;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class KeyboardToggleClickListener implements View.OnClickListener {
	public final K96333351 host;
	public KeyboardToggleClickListener(K96333351 host) {
		this.host = host;
	}
	@Override
	public void onClick(View v) {
		// The highlight is set on every tap, even when that tap hides the keyboard.
		host.keyboardButton.setBackgroundResource(R.color.color_text2);
		host.fontButton.setBackgroundResource(R.drawable.text_font);
		host.colorButton.setBackgroundResource(R.drawable.text_font);
		host.textureButton.setBackgroundResource(R.drawable.text_font);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.textDoneButton.setBackgroundResource(R.drawable.text_font);
		((InputMethodManager) this.host.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
