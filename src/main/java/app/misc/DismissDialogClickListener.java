package app.misc;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.K0123454;

/**
 * Closes the dialog only; the activity argument is not kept.
 */
public class DismissDialogClickListener implements View.OnClickListener {
	public final Dialog dialog;
	
	public DismissDialogClickListener(K0123454 activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
