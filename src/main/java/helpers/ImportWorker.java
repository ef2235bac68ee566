package helpers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.CropPhotoActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserActivity;

/**
 * Prepares the cropped photo for the manual eraser off the UI thread: it becomes originalImage
 * and sets the target size, then gets a transparent margin of 42 dp on every side and is fitted
 * into the canvas area as cachedBitmap. Dismissing the dialog hands over to ImportDismissListener.
 */
public class ImportWorker implements Runnable {
    public final EraserActivity activity;
    public final ProgressDialog progressDialog;

    public ImportWorker(EraserActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        Bitmap cropped = CropPhotoActivity.croppedBitmap;
        EraserActivity.originalImage = cropped;
        EraserActivity.targetWidth = cropped.getWidth();
        EraserActivity.targetHeight = cropped.getHeight();
        // The same margin is cut off again when the result is saved.
        int feather = ActivityHelper.dpToPx(activity, 42);
        Bitmap padded = Bitmap.createBitmap(cropped.getWidth() + feather + feather,
                cropped.getHeight() + feather + feather, Bitmap.Config.ARGB_8888);
        new Canvas(padded).drawBitmap(cropped, feather, feather, null);
        EraserActivity.cachedBitmap = ActivityHelper.resizeBitmap(padded, activity.screenWidth, activity.canvasHeight);
        progressDialog.dismiss();
    }
}
