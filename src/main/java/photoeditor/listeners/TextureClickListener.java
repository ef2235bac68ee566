/*
 * Click handler for the texture tool: highlights the texture button, hides the soft keyboard and
 * the font and colour grids, and shows the free-colour grid together with the text-colour layout.
 */
package photoeditor.listeners;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import app.collage.FontGridAdapter;
import app.collage.StickerResources;

public class TextureClickListener implements View.OnClickListener {
	public final PhotoEditor editor;

	public TextureClickListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.keyboardView.setBackgroundResource(R.drawable.text_font);
		editor.fontView.setBackgroundResource(R.drawable.text_font);
		editor.colorView.setBackgroundResource(R.drawable.text_font);
		editor.textureView.setBackgroundResource(R.color.color_text2);
		editor.alignmentView.setBackgroundResource(R.drawable.text_font);
		editor.textDoneView.setBackgroundResource(R.drawable.text_font);

		PhotoEditor.hideKeyboard(editor, editor.customEditText);
		editor.fontGrid.setVisibility(View.GONE);
		editor.colorGrid.setVisibility(View.GONE);
		editor.freeColorGrid.setVisibility(View.VISIBLE);
		editor.textColorLayout.setVisibility(View.VISIBLE);
		// The free-colour grid shows the same StickerResources.colors list as the colour tool, but
		// through a FontGridAdapter. A new adapter is built and stored on the editor on every
		// click.
		editor.freeColorAdapter = new FontGridAdapter(editor, R.layout.k7531_23, StickerResources.colors, editor);
		editor.freeColorGrid.setAdapter(editor.freeColorAdapter);
	}
}
