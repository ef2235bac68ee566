package app.obvofen.ui;

import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

/**
 * Maps seek progress to the drawing offset toolbarOffset, with a minimum of 1 at progress 0.
 */
public class BrushWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoveBackgroundActivity activity;
    public BrushWidthSeekListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 10 with displayDensity 1.5 gives (int) 15.0 + 1 = 16.
        activity.toolbarOffset = (int) (progress * activity.displayDensity) + 1;
        // offset moves by the change since the last call, so repeated calls add up correctly.
        activity.brushView.offset += (activity.toolbarOffset - activity.brushView.lastProgress);
        activity.brushView.lastProgress = activity.toolbarOffset;
        activity.brushView.invalidate();
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
