/*
 * Dismisses the given dialog on click and does nothing else. The CreationsActivity argument is
 * accepted but never stored.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CreationsActivity;

public class DialogDismissListener implements View.OnClickListener {
	public final Dialog dialog;
	
	public DialogDismissListener(CreationsActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
