package photoeditor.listeners;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

/**
 * Closes the dialog and stays in the editor.
 */
public class BackDialogCancelListener implements View.OnClickListener {
	public final Dialog dialog;

	public BackDialogCancelListener(PhotoEditor editor, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
