package helpers;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserCanvas;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserProgressListener;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserUndoRedoListener;

/**
 * When the import dialog closes, puts the prepared image on a new eraser canvas in the middle of
 * the main layout, joins the canvas to the undo/redo buttons and the lasso panel, and starts in
 * erase mode.
 */
public class ImportDismissListener implements DialogInterface.OnDismissListener {
    public final EraserActivity activity;

    public ImportDismissListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EraserCanvas canvas = new EraserCanvas(activity);
        canvas.setImageBitmap(EraserActivity.cachedBitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                EraserActivity.cachedBitmap.getWidth(), EraserActivity.cachedBitmap.getHeight());
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.mainLayout.addView(canvas, params);
        canvas.progressListener = new EraserUndoRedoListener(activity);
        canvas.stepListener = new EraserProgressListener(activity);
        activity.eraserCanvas = canvas;
        canvas.setMODE(1);
        activity.highlightMode(R.id.erase_btn_lay);
    }
}
