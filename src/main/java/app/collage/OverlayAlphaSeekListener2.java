/*
 * Sets the alpha of the text input's background from a seek bar, keeping the colour of
 * activity.backgroundColor.
 */
package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class OverlayAlphaSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    public final K96333351 activity;

    public OverlayAlphaSeekListener2(K96333351 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the alpha and backgroundColor gives red, green and blue, dropping its
        // own alpha; for example, progress 128 over 0xFFFF0000 gives 0x80FF0000.
        activity.textInput.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
