package app.obvofen.ui;

import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

/**
 * Maps seek progress to brushSize, with a minimum of 1 at progress 0.
 */
public class BrushWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final RemoveBackgroundActivity activity;
    public BrushWidthSeekListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 10 with brushScale 1.5 gives (int) 15.0 + 1 = 16.
        activity.brushSize = (int) (progress * activity.brushScale) + 1;
        // offset moves by the change in size since the last call, so repeated calls add up
        // correctly.
        activity.brushView.offset += (activity.brushSize - activity.brushView.lastProgress);
        activity.brushView.lastProgress = activity.brushSize;
        activity.brushView.invalidate();
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
