/*
 * The host owns every button, grid and adapter that this listener touches, and the listener only
 * writes to them, so it must be attached after the host has created those views. The panel layout
 * relies on the host's four panel views and its fontPaths.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

/**
 * Highlights the font button, hides the keyboard and shows only the font grid, with the adapter
 * rebuilt from the activity's font paths.
 */
public class ShowFontPanelClickListener implements View.OnClickListener {
	public final StickerTextEditorActivity host;

	public ShowFontPanelClickListener(StickerTextEditorActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.keyboardButton.setBackgroundResource(R.drawable.text_font);
		host.fontButton.setBackgroundResource(R.color.color_text2);
		host.colorButton.setBackgroundResource(R.drawable.text_font);
		host.textureButton.setBackgroundResource(R.drawable.text_font);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.textDoneButton.setBackgroundResource(R.drawable.text_font);
		// The keyboard is closed through the activity's static helper for the text editor before
		// the font grid appears.
		StickerTextEditorActivity.hideKeyboard(host, host.textEditor);
		// fontGrid becomes the only visible panel; the colour, free colour and text colour views
		// are set to GONE.
		host.fontGrid.setVisibility(View.VISIBLE);
		host.colorGrid.setVisibility(View.GONE);
		host.freeColorGrid.setVisibility(View.GONE);
		host.textColorLayout.setVisibility(View.GONE);
		// A new FontListAdapter is built from host.fontPaths on every click, so any change to that
		// list appears the next time the tab opens.
		host.fontAdapter = new FontListAdapter(host,R.layout.k7531_20, host.fontPaths, host);
		host.fontGrid.setAdapter(host.fontAdapter);
	}
}
