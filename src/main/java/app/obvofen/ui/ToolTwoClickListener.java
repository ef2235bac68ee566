/*
 * Switches to tool two: only tool two is accented among the four icons and labels, the brush view
 * gets mode 0, and the overlay and show-original button are hidden.
 */
package app.obvofen.ui;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

public class ToolTwoClickListener implements View.OnClickListener {
    public final RemoveBackgroundActivity activity;
    public ToolTwoClickListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.brushIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.brushLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.eraserIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.eraserLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.toolOneIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.toolOneLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.toolTwoIcon.setColorFilter(activity.getResources().getColor(R.color.colorAccent));
        activity.toolTwoLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));

        activity.brushView.setMODE(0);
        // A literal 0 is stored here rather than one of the activity's mode fields, which undo,
        // redo and the brush seek bar compare selectedTool against.
        activity.selectedTool = 0;
        activity.brushSizeLabel.setText("Brush size");
        // Of the four tool click listeners, only this one shows the options panel; the other three
        // set it to GONE.
        activity.optionsPanel.setVisibility(View.VISIBLE);
        activity.showOriginalButton.setVisibility(View.INVISIBLE);
        activity.hideOverlay();
    }
}
