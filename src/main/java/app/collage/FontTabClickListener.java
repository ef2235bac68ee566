/*
 * Switches a K96333341 editor to its colour panel. It highlights the colour button, resets the
 * other buttons, hides the keyboard, and shows only the colour grid with a fresh
 * StickerColorAdapter built from StickerResources.colors.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

public class FontTabClickListener implements View.OnClickListener {
	public final K96333341 host;
	@Override
	public void onClick(View v) {
		host.keyboardButton.setBackgroundResource(R.drawable.text_font);
		host.fontButton.setBackgroundResource(R.drawable.text_font);
		host.colorButton.setBackgroundResource(R.color.color_text2);
		host.textureButton.setBackgroundResource(R.drawable.text_font);
		host.alignButton.setBackgroundResource(R.drawable.text_font);
		host.doneButton.setBackgroundResource(R.drawable.text_font);
		K96333341.hideKeyboard(host, host.textEditor);
		// Of the four panel views, only colorGrid is left visible.
		host.fontGrid.setVisibility(View.GONE);
		host.colorGrid.setVisibility(View.VISIBLE);
		host.freeColorGrid.setVisibility(View.GONE);
		host.textColorLayout.setVisibility(View.GONE);

		// A new adapter replaces the host's old one on every click, so the grid is rebuilt from
		// the colour list each time the tab opens.
		host.colorAdapter = new StickerColorAdapter(host,
				R.layout.k7531_23, StickerResources.colors, host);
		host.colorGrid.setAdapter(host.colorAdapter);
	}
	public FontTabClickListener(K96333341 host) {
		this.host = host;
	}
}
