/*
 * Holds the activity and the source bitmap that ImageLoadTask registers, in a v5.b_2 wrapper, on
 * the segmentation task; it declares no methods of its own.
 */
package app.obvofen.ui;

import android.graphics.Bitmap;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

public class ForegroundCallback implements u5.c_2 {
    public final RemoveBackgroundActivity activity;
    public final Bitmap bitmap;
    public ForegroundCallback(RemoveBackgroundActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
}
