/*
 * Click handler for the font tool: highlights the font button, resets the other tool buttons,
 * hides the soft keyboard and all colour panels, and shows the font grid.
 */
package photoeditor.listeners;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import app.collage.FontListAdapter;

public class FontClickListener implements View.OnClickListener {
	public final PhotoEditor editor;

	public FontClickListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.keyboardView.setBackgroundResource(R.drawable.text_font);
		editor.fontView.setBackgroundResource(R.color.color_text2);
		editor.colorView.setBackgroundResource(R.drawable.text_font);
		editor.textureView.setBackgroundResource(R.drawable.text_font);
		editor.alignmentView.setBackgroundResource(R.drawable.text_font);
		editor.textDoneView.setBackgroundResource(R.drawable.text_font);
		PhotoEditor.hideKeyboard(editor, editor.customEditText);
		editor.fontGrid.setVisibility(View.VISIBLE);
		editor.colorGrid.setVisibility(View.GONE);
		editor.freeColorGrid.setVisibility(View.GONE);
		editor.textColorLayout.setVisibility(View.GONE);
		// A new FontListAdapter over editor.fontPaths is created and stored on the editor on every
		// click before being attached, so the grid always receives a freshly built adapter.
		editor.fontAdapter = new FontListAdapter(editor, R.layout.k7531_20, editor.fontPaths, editor);
		editor.fontGrid.setAdapter(editor.fontAdapter);
	}
}
