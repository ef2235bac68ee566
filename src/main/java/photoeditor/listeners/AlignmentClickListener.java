/*
 * Click handler for the text editor's alignment button. It gives this button the highlight
 * background and the other five tool buttons the plain one. It then steps the text's gravity
 * through a three-state cycle kept in the editor's shared selectedIndex field.
 */
package photoeditor.listeners;

import android.view.Gravity;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

public class AlignmentClickListener implements View.OnClickListener {
	public final PhotoEditor editor;

	public AlignmentClickListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.keyboardView.setBackgroundResource(R.drawable.text_font);
		editor.fontView.setBackgroundResource(R.drawable.text_font);
		editor.colorView.setBackgroundResource(R.drawable.text_font);
		editor.textureView.setBackgroundResource(R.drawable.text_font);
		editor.alignmentView.setBackgroundResource(R.color.color_text2);
		editor.textDoneView.setBackgroundResource(R.drawable.text_font);

		// The cycle runs 1 to 2 (left), 2 to 3 (right), and 3 back to 1 (centre), swapping the
		// button icon to match. Any other selectedIndex value leaves gravity and icon unchanged.
		if (editor.selectedIndex == 1) {
			editor.selectedIndex = 2;
			editor.customEditText.setGravity(Gravity.LEFT);
			editor.alignmentView.setImageResource(R.drawable.text_font_3);
		} else if (editor.selectedIndex == 2) {
			editor.selectedIndex = 3;
			editor.customEditText.setGravity(Gravity.RIGHT);
			editor.alignmentView.setImageResource(R.drawable.text_font_4);
		} else if (editor.selectedIndex == 3) {
			editor.selectedIndex = 1;
			editor.customEditText.setGravity(Gravity.CENTER);
			editor.alignmentView.setImageResource(R.drawable.text_font_2);
		}
	}
}
