/*
 * Turns the eraser canvas's undo and redo availability into EraserActivity button updates. For
 * each button it picks one of two drawables based on availability and passes the path count on for
 * the count label.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class EraserUndoRedoListener implements EraserCanvas.EraseProgressListener {
    public final EraserActivity activity;

    public EraserUndoRedoListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUndoStateChanged(boolean undoAvailable, int pathCount) {
        // Both branches pass the same arguments except the drawable, so availability changes only
        // the icon chosen here; the flag itself is forwarded as well.
        if (undoAvailable) {
            activity.updateHistoryButton(activity.undoButton, pathCount, activity.undoCountLabel, R.drawable.ic_undo, undoAvailable);
        } else {
            activity.updateHistoryButton(activity.undoButton, pathCount, activity.undoCountLabel, R.drawable.ic_undo_1, undoAvailable);
        }
    }

    @Override
    public void onRedoStateChanged(boolean redoAvailable, int pathCount) {
        if (redoAvailable) {
            activity.updateHistoryButton(activity.redoButton, pathCount, activity.redoCountLabel, R.drawable.ic_redo, redoAvailable);
        } else {
            activity.updateHistoryButton(activity.redoButton, pathCount, activity.redoCountLabel, R.drawable.ic_redo_1, redoAvailable);
        }
    }
}
