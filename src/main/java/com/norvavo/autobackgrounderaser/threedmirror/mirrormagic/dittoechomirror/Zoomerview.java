package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror;

import android.content.Context;
import android.view.View;

/**
 * MirrorAct and DittoMirrorAct each make one with the application context and keep no reference to
 * it; the zoom and pan are done by the activity on relZoomLayout.
 */
public class Zoomerview extends View {

	/**
	 * It adds no drawing and no touch handling to View.
	 */
	public Zoomerview(Context context) {
		super(context);
	}
}
