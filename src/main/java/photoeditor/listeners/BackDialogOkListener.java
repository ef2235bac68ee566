package photoeditor.listeners;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

/**
 * Closes the back dialog and leaves the editor without saving.
 */
public class BackDialogOkListener implements View.OnClickListener {
	public final PhotoEditor editor;
	public final Dialog dialog;

	public BackDialogOkListener(PhotoEditor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		editor.finish();
	}
}
