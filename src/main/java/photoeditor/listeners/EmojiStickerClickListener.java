/*
 * Switches the editor's sticker adapter to StickerResources.firstMode, then calls
 * notifyDataSetChanged so the sticker grid rebinds its items for that mode.
 */
package photoeditor.listeners;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import app.collage.StickerResources;

public class EmojiStickerClickListener implements View.OnClickListener {
	public final PhotoEditor editor;

	public EmojiStickerClickListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.stickerAdapter.mode = StickerResources.firstMode;
		editor.stickerAdapter.notifyDataSetChanged();
	}
}
