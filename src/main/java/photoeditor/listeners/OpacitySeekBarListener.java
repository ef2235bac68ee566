/*
 * Seek-bar listener that uses the progress value as the alpha of the text field's background,
 * keeping the red, green and blue of editor.backgroundColor. Start and stop tracking do nothing.
 */
package photoeditor.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final PhotoEditor editor;

	public OpacitySeekBarListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The colour is rebuilt from editor.backgroundColor on each change, so only alpha follows
		// the bar. For example, progress 128 over red gives a half-transparent red.
		editor.customEditText.setBackgroundColor(Color.argb(progress, Color.red(editor.backgroundColor), Color.green(editor.backgroundColor), Color.blue(editor.backgroundColor)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
