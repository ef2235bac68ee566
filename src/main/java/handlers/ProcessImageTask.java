package handlers;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.FeatherActivity;

/**
 * Feathers the cut-out's edge off the UI thread: the source keeps its colours and takes the alpha
 * of the blurred, shrunk mask from createFeatheredMasks, so the edge fades out over about
 * progress pixels. The result goes to out[0] before the dialog is dismissed.
 */
public class ProcessImageTask implements Runnable {
    public final FeatherActivity activity;
    public final Bitmap[] out;
    public final Bitmap source;
    public final int progress;
    public final ProgressDialog progressDialog;

    public ProcessImageTask(FeatherActivity activity, Bitmap[] out, Bitmap source, int progress,
            ProgressDialog progressDialog) {
        this.activity = activity;
        this.out = out;
        this.source = source;
        this.progress = progress;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        Bitmap[] masks = activity.createFeatheredMasks(source, progress);
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        new Canvas(result).drawBitmap(masks[0], 0, 0, paint);
        out[0] = result;
        progressDialog.dismiss();
    }
}
