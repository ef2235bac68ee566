package app.obvofen.ui;

import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

/**
 * In idleMode the progress value is ignored; in any other mode it sets the brush width.
 */
public class BrushSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoveBackgroundActivity activity;
    public BrushSeekBarListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.selectedTool == activity.idleMode) {
            // Computed but not used
            int ratio = (int) ((activity.maxZoomBrushSize - activity.minZoomBrushSize) / activity.maxZoomBrushSize);
        } else {
            activity.setBrushSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
