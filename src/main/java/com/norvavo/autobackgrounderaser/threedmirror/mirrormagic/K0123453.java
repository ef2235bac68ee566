package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Opened instead of a gallery when its folder is missing or empty: says that nothing is saved yet.
 */
public class K0123453 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The whole screen is one centred TextView; no layout file is inflated.
		super.onCreate(savedInstanceState);
		TextView message = new TextView(this);
		message.setGravity(Gravity.CENTER);
		message.setText(R.string.nothing_saved);
		setContentView(message);
	}
}
