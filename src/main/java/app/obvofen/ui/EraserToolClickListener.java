/*
 * Switches the editor to the eraser tool. It recolours all four tool icons and labels so only the
 * eraser is accented, hides the options panel, and applies the stored brushSize to both the
 * activity and its seek bar. Unlike the brush tool, it gives brushView's mode and selectedTool
 * different values. It also shows the overlay and the show-original button instead of hiding them.
 */
package app.obvofen.ui;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

/**
 * This selects the eraser: it highlights eraser, and the brush view draws in eraseMode while selectedTool
 * is set to restoreMode.
 */
public class EraserToolClickListener implements View.OnClickListener {
    public final RemoveBackgroundActivity activity;
    public EraserToolClickListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.brushIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.brushLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.eraserIcon.setColorFilter(activity.getResources().getColor(R.color.colorAccent));
        activity.eraserLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));

        activity.toolOneIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.toolOneLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.toolTwoIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.toolTwoLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.optionsPanel.setVisibility(View.GONE);
        activity.brushSizeLabel.setText("Brush size");
        // eraseMode is passed in directly rather than read from selectedTool, so this call does
        // not depend on the assignment below it.
        activity.brushView.setMODE(activity.eraseMode);

        // restoreMode makes undo and redo show the overlay again after they repaint.
        activity.selectedTool = activity.restoreMode;

        activity.setBrushSize(activity.brushSize);
        activity.brushSeekBar.setProgress(activity.brushSize);
        activity.showOverlay();
        activity.showOriginalButton.setVisibility(View.VISIBLE);
    }
}
