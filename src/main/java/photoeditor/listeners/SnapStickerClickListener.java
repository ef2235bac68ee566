/*
 * Click listener that drops its PhotoEditor argument and performs no action on click.
 */
package photoeditor.listeners;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

public class SnapStickerClickListener implements View.OnClickListener {
	public SnapStickerClickListener(PhotoEditor editor) {}

	@Override
	public void onClick(View v) {}
}
