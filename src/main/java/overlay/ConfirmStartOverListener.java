/*
 * Click handler for a confirmation dialog that resets the blend screen. It dismisses the dialog,
 * removes every child of the activity's layer container, hides the static seekRel, backsLayout and
 * deleteButton views, and sets the default overlay background.
 */
package overlay;

import android.app.Dialog;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;

/**
 * Clears every layer and puts the blend screen back as it opened, on its default background.
 */
public class ConfirmStartOverListener implements View.OnClickListener {
	public final MainActivityold activity;
	public final Dialog dialog;

	public ConfirmStartOverListener(MainActivityold activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.setClearVisible(false);
		activity.layersRel.removeAllViews();
		// Drops the static reference to the current draw view; nothing in this handler recreates
		// it.
		MainActivityold.drawView = null;
		MainActivityold.seekRel.setVisibility(View.GONE);
		MainActivityold.seekVisible = true;
		MainActivityold.backsLayout.setVisibility(View.GONE);
		MainActivityold.backsVisible = true;
		MainActivityold.deleteButton.setVisibility(View.INVISIBLE);
		activity.setOverlayBackground(R.drawable.bgoverlay4);
	}
}
