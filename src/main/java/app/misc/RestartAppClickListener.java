/*
 * Closes the dialog, starts Activity_Launcher_Main and finishes CreationsActivity, which returns
 * the user to the main screen.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.CreationsActivity;

public class RestartAppClickListener implements View.OnClickListener {
	public final CreationsActivity activity;
	public final Dialog dialog;
	
	public RestartAppClickListener(CreationsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@SuppressLint({ "DefaultLocale", "WrongConstant" })
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		
		Intent i = new Intent(this.activity.getApplicationContext(), Activity_Launcher_Main.class);
		// CLEAR_TOP removes activities above an existing launcher instance in the task. SINGLE_TOP
		// lets that instance receive the intent instead of being recreated.
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(i);
		
		this.activity.finish();
	}
}
