/*
 * Switches to tool one by recolouring the four tool icons and labels so only tool one is accented,
 * then setting the brush view mode and selectedTool. It neither reapplies brushSize nor moves the
 * brush seek bar, so the earlier brush size stays in effect.
 */
package app.obvofen.ui;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

/**
 * This selects tool one: brush view mode 0, selectedTool zoomMode, with the overlay, bottom
 * bar and options panel hidden.
 */
public class ToolOneClickListener implements View.OnClickListener {
    public final RemoveBackgroundActivity activity;
    public ToolOneClickListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.brushIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.brushLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.eraserIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.eraserLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.toolOneIcon.setColorFilter(activity.getResources().getColor(R.color.colorAccent));
        activity.toolOneLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));

        activity.toolTwoIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.toolTwoLabel.setTextColor(activity.getResources().getColor(R.color.black));

        // Mode 0 here is separate from the selectedTool set on the next line.
        activity.brushView.setMODE(0);
        // BrushSeekBarListener compares selectedTool with idleMode, and undo and redo compare it
        // with restoreMode, so this value decides how they react while tool one is active.
        activity.selectedTool = activity.zoomMode;
        activity.brushSizeLabel.setText("Brush size");
        activity.hideOverlay();
        activity.showOriginalButton.setVisibility(View.INVISIBLE);
        activity.optionsPanel.setVisibility(View.GONE);
    }
}
