package handlers;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.FeatherActivity;

/**
 * Shows the feathered result once its dialog closes.
 */
public class ProcessDismissListener implements DialogInterface.OnDismissListener {
    public final FeatherActivity activity;
    public final Bitmap[] out;

    public ProcessDismissListener(FeatherActivity activity, Bitmap[] out) {
        this.activity = activity;
        this.out = out;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FeatherActivity.previewBitmap = out[0];
        activity.mainImage.setImageBitmap(FeatherActivity.previewBitmap);
    }
}
