/*
 * Click handler for the keyboard tool: gives the keyboard button the highlight background, resets
 * the other five tool buttons to the plain one, and asks the InputMethodManager to toggle the soft
 * keyboard. Because it toggles rather than shows, tapping again while the keyboard is open hides
 * it.
 */
package photoeditor.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

public class KeyboardClickListener implements View.OnClickListener {
	public final PhotoEditor editor;

	public KeyboardClickListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.keyboardView.setBackgroundResource(R.color.color_text2);
		editor.fontView.setBackgroundResource(R.drawable.text_font);
		editor.colorView.setBackgroundResource(R.drawable.text_font);
		editor.textureView.setBackgroundResource(R.drawable.text_font);
		editor.alignmentView.setBackgroundResource(R.drawable.text_font);
		editor.textDoneView.setBackgroundResource(R.drawable.text_font);
		((InputMethodManager)editor.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1);
	}
}
