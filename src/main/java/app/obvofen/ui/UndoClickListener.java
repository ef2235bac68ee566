/*
 * Steps the mask canvas back one state: the top undo entry moves to the redo stack, and the canvas
 * is repainted from the entry now on top. The overlay then follows the current tool and the
 * buttons refresh.
 */
package app.obvofen.ui;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

public class UndoClickListener implements View.OnClickListener {
    public final RemoveBackgroundActivity activity;
    public UndoClickListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.undoStack.size() > 0) {
            activity.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            activity.redoStack.push(activity.undoStack.pop());
            Bitmap rbmp;
            // When the popped entry was the only one, the stack is now empty and the canvas is
            // repainted from currentBitmap instead.
            if (activity.undoStack.empty()) {
                rbmp = activity.currentBitmap;
                activity.maskCanvas.drawBitmap(rbmp, 0, 0, null);
            } else {
                rbmp = activity.undoStack.peek();
                activity.maskCanvas.drawBitmap(rbmp, 0, 0, null);
            }
        }
        if (activity.selectedTool == activity.restoreMode) {
            activity.showOverlay();
        } else {
            activity.hideOverlay();
        }
        activity.updateUndoRedoButtons();
    }
}
