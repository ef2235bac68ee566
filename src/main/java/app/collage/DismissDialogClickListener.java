/*
 * Click handler that only dismisses the dialog passed to its constructor and leaves the activity
 * running.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class DismissDialogClickListener implements View.OnClickListener {
	public DismissDialogClickListener(
			StickerEditActivity stickerEditActivity, Dialog dialog) {
		this.dialog = dialog;
	}

	public final Dialog dialog;

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
