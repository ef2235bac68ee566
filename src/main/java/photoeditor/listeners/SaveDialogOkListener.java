package photoeditor.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

/**
 * Closes the save dialog and saves the snapshot the Done button took, with a progress dialog
 * that the save task dismisses when it ends.
 */
public class SaveDialogOkListener implements View.OnClickListener {
	public final PhotoEditor editor;
	public final Dialog dialog;

	public SaveDialogOkListener(PhotoEditor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The save dialog closes before the progress dialog shows, so only one is up at a time.
		dialog.dismiss();
		editor.progressDialog = new ProgressDialog(editor);
		editor.progressDialog.setMessage("Saving Photo...");
		// The progress dialog cannot be cancelled, so the user cannot back out mid-save. Only the
		// task closes it.
		editor.progressDialog.setCancelable(false);
		editor.progressDialog.show();
		// GlobalApps.watermarkBitmap is read at click time, not when the listener was made.
		editor.new SaveImageTask(editor, GlobalApps.watermarkBitmap).execute();
	}
}
