/*
 * Click handler for the colour tool: highlights the colour button, hides the soft keyboard and the
 * font, free-colour and text-colour panels, then shows the colour grid backed by a new adapter
 * over StickerResources.colors.
 */
package photoeditor.listeners;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import app.collage.StickerColorAdapter;
import app.collage.StickerResources;

public class ColorClickListener implements View.OnClickListener {
	public final PhotoEditor editor;

	public ColorClickListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.keyboardView.setBackgroundResource(R.drawable.text_font);
		editor.fontView.setBackgroundResource(R.drawable.text_font);
		editor.colorView.setBackgroundResource(R.color.color_text2);
		editor.textureView.setBackgroundResource(R.drawable.text_font);
		editor.alignmentView.setBackgroundResource(R.drawable.text_font);
		editor.textDoneView.setBackgroundResource(R.drawable.text_font);
		PhotoEditor.hideKeyboard(editor, editor.customEditText);
		editor.fontGrid.setVisibility(View.GONE);
		editor.colorGrid.setVisibility(View.VISIBLE);
		editor.freeColorGrid.setVisibility(View.GONE);
		editor.textColorLayout.setVisibility(View.GONE);
		// A fresh adapter is built on every click and stored on the editor, replacing any earlier
		// one. The editor is passed both as the context and again as a further argument.
		editor.colorAdapter = new StickerColorAdapter(editor, R.layout.k7531_23, StickerResources.colors, editor);
		editor.colorGrid.setAdapter(editor.colorAdapter);
	}
}
