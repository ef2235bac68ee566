/*
 * Click listener that keeps nothing from its PhotoEditor argument; its onClick does nothing, so
 * taps have no effect.
 */
package photoeditor.listeners;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

public class FlagStickerClickListener implements View.OnClickListener {
	public FlagStickerClickListener(PhotoEditor editor) {}

	@Override
	public void onClick(View v) {}
}
