package overlay;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;

/**
 * Removes the selected layer from the blend and closes its controls; the next layer touched
 * becomes the selection again.
 */
public class ConfirmDeleteListener implements View.OnClickListener {
	public final MainActivityold activity;
	public final Dialog dialog;

	public ConfirmDeleteListener(MainActivityold activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (MainActivityold.drawView != null) {
			activity.setClearVisible(false);
			activity.layersRel.removeView((View) MainActivityold.drawView.getParent());
			MainActivityold.drawView = null;
		}
		MainActivityold.seekRel.setVisibility(View.GONE);
		MainActivityold.seekVisible = true;
		MainActivityold.deleteButton.setVisibility(View.INVISIBLE);
	}
}
