/*
 * Handles the confirm click of a delete dialog on ImageDetailActivity. It dismisses the dialog and
 * deletes the file named by the shared GlobalApps.selectedImagePath if that is a regular file. It
 * then asks the media scanner to rescan the path and closes the activity.
 */
package app.misc;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.ImageDetailActivity;

import java.io.File;

/** OnClickListener for deleting main creation. */
public class DeleteCreationClickListener implements View.OnClickListener {
	
	public final ImageDetailActivity activity;
	public final Dialog dialog;

	public DeleteCreationClickListener(ImageDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
		
		if(new File(GlobalApps.selectedImagePath).isFile()){
			new File(GlobalApps.selectedImagePath).delete();

			// The scan broadcast carries the Uri of the file just deleted, so the media store can
			// update its entry for that path.
			activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(GlobalApps.selectedImagePath))));
			
			Toast.makeText(this.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
		}
		
		// This runs even when no file was found at the path, so the detail screen closes either
		// way.
		this.activity.finish();
	}
}
