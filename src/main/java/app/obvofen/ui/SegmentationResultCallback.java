/*
 * Takes the segmentation result started by ImageLoadTask. It swaps in the foreground as
 * currentBitmap when one exists, keeps a mutable copy of the source bitmap as backgroundBitmap,
 * stops the analyzer, then initialises the image and resets the tool UI.
 */
package app.obvofen.ui;

import android.graphics.Bitmap;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import java.io.IOException;

public class SegmentationResultCallback implements u5.d_2<MLImageSegmentation> {
    public final RemoveBackgroundActivity activity;
    public final Bitmap bitmap;
    public SegmentationResultCallback(RemoveBackgroundActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }
    @Override
    public void a(MLImageSegmentation mlImageSegmentation) {
        // A null result or a null foreground leaves currentBitmap as the decoded, unsegmented
        // image.
        if (mlImageSegmentation != null && mlImageSegmentation.getForeground() != null) {
            activity.currentBitmap = mlImageSegmentation.getForeground();
        }
        activity.backgroundBitmap = bitmap.copy(bitmap.getConfig(), true);
        if (activity.segmenter != null) {
            try {
                activity.segmenter.stop();
            } catch (IOException e) {
                // Ignore stop failure
            }
        }
        activity.initImage();
        RemoveBackgroundActivity.resetToolUi(activity);
    }
}
