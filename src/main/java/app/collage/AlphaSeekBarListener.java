package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

/**
 * Uses the bar's progress as the alpha of the picked background colour for the editor; progress is
 * expected to be in 0..255.
 */
public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final StickerEditActivity host;
	
	public AlphaSeekBarListener(StickerEditActivity host) {
		this.host = host;
	}

	@Override
	public void onProgressChanged(SeekBar barValue, int progressval, boolean fromUser) {
		host.textEditText.setBackgroundColor(Color.argb(progressval, Color.red(host.backgroundColor), Color.green(host.backgroundColor), Color.blue(host.backgroundColor))); 
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
	}

}
