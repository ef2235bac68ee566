package overlay;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;

/**
 * Closes the dialog and leaves the blend screen as it is.
 */
public class CancelDeleteListener implements View.OnClickListener {
	public final Dialog dialog;

	public CancelDeleteListener(MainActivityold activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
