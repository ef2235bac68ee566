package app.collage;

import android.graphics.Color;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

/**
 * Uses the seek bar progress (0..255) as the alpha of the text background; the colour's RGB is kept.
 */
public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final K96333341 activity;

    public OpacitySeekBarListener(K96333341 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the alpha comes from the bar, and backgroundColor's own alpha is dropped. Progress
        // 128 on red gives 0x80FF0000. The bar's max must stay at 255 or below.
        activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
