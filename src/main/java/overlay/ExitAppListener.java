package overlay;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;

/**
 * Closes the back dialog and leaves the blend screen.
 */
public class ExitAppListener implements View.OnClickListener {
	public final MainActivityold activity;
	public final Dialog dialog;

	public ExitAppListener(MainActivityold activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
