/*
 * Click handler for CollageEditorActivity whose constructor and onClick both do nothing, so clicks
 * on its view have no effect.
 */
package app.collage;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class EmptyClickListener implements View.OnClickListener {
	public EmptyClickListener(CollageEditorActivity mainActivity) {
	}

	@Override
	public void onClick(View v) {
	}

}
