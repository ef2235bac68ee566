/*
 * Reapplies the most recently undone mask state and pushes it back onto the undo stack. It then
 * shows or hides the overlay by the current tool and refreshes the undo and redo buttons.
 */
package app.obvofen.ui;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

public class RedoClickListener implements View.OnClickListener {
    public final RemoveBackgroundActivity activity;
    public RedoClickListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.d("redo: ", "clicked");
        if (activity.redoStack.size() > 0) {
            // Clearing first leaves the canvas holding only the redone bitmap, not that bitmap
            // drawn over the current state.
            activity.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Bitmap rbmp = activity.redoStack.pop();
            activity.undoStack.push(rbmp);
            activity.maskCanvas.drawBitmap(rbmp, 0, 0, null);
        }
        if (activity.selectedTool == activity.restoreMode) {
            activity.showOverlay();
        } else {
            activity.hideOverlay();
        }
        activity.updateUndoRedoButtons();
    }
}
