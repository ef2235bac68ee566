package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RelativeLayout;

/**
 * Photo pick screen whose crop area gartarix.GalleryCaptureClickListener snapshots: the listener
 * leaves the snapshot in GlobalApps.sourceBitmap, closes cropDialog and returns selectedPath under
 * "path" with RESULT_OK. Nothing in the program starts it; its manifest entry joins it to the host.
 */
public class PickPhotoGallaryActivity extends Activity {

	public RelativeLayout cropRelativeLayout;
	public Dialog cropDialog;
	/**
	 * Sent back under the extra "path"; it stays null unless something sets it.
	 */
	public String selectedPath;
}
