package app.obvofen.ui;

import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

/**
 * This selects the brush tool: it highlights brush, dims the other three tools and sets selectedTool to
 * eraseMode.
 */
public class BrushToolClickListener implements View.OnClickListener {
    public final RemoveBackgroundActivity activity;
    public BrushToolClickListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.brushIcon.setColorFilter(activity.getResources().getColor(R.color.colorAccent));
        activity.brushLabel.setTextColor(activity.getResources().getColor(R.color.colorAccent));

        activity.eraserIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.eraserLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.toolOneIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.toolOneLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.toolTwoIcon.setColorFilter(activity.getResources().getColor(R.color.black));
        activity.toolTwoLabel.setTextColor(activity.getResources().getColor(R.color.black));

        activity.optionsPanel.setVisibility(View.GONE);
        // selectedTool must be set before setMODE, which reads it.
        activity.selectedTool = activity.eraseMode;
        activity.brushView.setMODE(activity.selectedTool);
        activity.brushSizeLabel.setText("Brush size");
        // The width is set directly because setProgress fires no change event when progress is
        // unchanged.
        activity.setBrushSize(activity.brushSize);
        activity.brushSeekBar.setProgress(activity.brushSize);
        // The overlay and bottom bar are hidden; UndoClickListener also hides the overlay here,
        // since selectedTool is not restoreMode.
        activity.hideOverlay();
        activity.showOriginalButton.setVisibility(View.INVISIBLE);
    }
}
