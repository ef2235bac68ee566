package app.obvofen.ui;

import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

/**
 * In viewMode the progress value is ignored; in any other mode it sets the brush width.
 */
public class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoveBackgroundActivity activity;
    public BrushSeekBarListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.mode == activity.viewMode) {
            // Computed but not used
            int ratio = (activity.progressMax - activity.progressMin) / activity.progressMax;
        } else {
            activity.setBrushWidth(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
