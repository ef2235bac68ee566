/*
 * Click handler that dismisses the dialog it was given and then finishes the activity it was
 * given, so one tap closes both.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DismissAndFinishClickListener implements View.OnClickListener {
	public DismissAndFinishClickListener(Activity mainActivity,
			Dialog dialog) {
		this.activity = mainActivity;
		this.dialog = dialog;
	}

	public final Activity activity;
	public final Dialog dialog;

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
