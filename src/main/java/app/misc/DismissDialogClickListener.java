/*
 * Dismisses the given dialog on click and does nothing else. The ImageDetailActivity argument is
 * not stored.
 */
package app.misc;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.ImageDetailActivity;

public class DismissDialogClickListener implements View.OnClickListener {
	public final Dialog dialog;
	
	public DismissDialogClickListener(ImageDetailActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
