/*
 * Loads the image at activity.imagePath as a bitmap sized against the screen and turned upright by
 * its EXIF orientation, then starts segmentation on it. The target size comes from v6.b_2 and sets
 * a power-of-two sample size. The decoded result goes into currentBitmap and, as mutable copies,
 * into EraserActivity's static fields. On the UI thread, a failed decode finishes the activity;
 * otherwise the analyzer is built and the callbacks are registered.
 */
package app.obvofen.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser.EraserActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import java.io.File;
import java.util.concurrent.Executor;

public class ImageLoadTask implements Runnable {
    public final RemoveBackgroundActivity activity;
    public ImageLoadTask(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // Get device width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Only the display's pixel width is used, as the threshold that decides whether the target
        // size is halved.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int deviceWidth = displaymetrics.widthPixels;
        // Get image size
        v6.b_2 size = new v6.b_2(activity.imagePath);
        // When a() exceeds the screen width, maxWidth and maxHeight become a() and b() divided by
        // 2; otherwise they take those values unchanged.
        if (size.a() > deviceWidth) {
            activity.maxWidth = size.a() / 2;
            activity.maxHeight = size.b() / 2;
        } else {
            activity.maxWidth = size.a() / 1;
            activity.maxHeight = size.b() / 1;
        }
        // Resize bitmap
        String imagePath = activity.imagePath;
        int dWidth = activity.maxWidth;
        int dHeight = activity.maxHeight;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile fills in only opt's dimensions and returns no
        // pixels, so bmp is null here.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath, opt);

        final int height = opt.outHeight;
        final int width = opt.outWidth;
        int sample = 1;

        if (height > dHeight || width > dWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles sample while the halved sides still reach the target. For example, a
            // 3000x4000 file with a 1500x2000 target has halves 1500 and 2000. These pass at
            // sample 1, so sample becomes 2; at 2 they are 750 and 1000, and the loop stops with a
            // 1500x2000 decode.
            while ((halfHeight / sample) >= dHeight && (halfWidth / sample) >= dWidth) {
                sample *= 2;
            }
        }
        // The same options object is reused for the real decode, so bounds-only mode has to be
        // switched off first.
        opt.inSampleSize = sample;
        opt.inJustDecodeBounds = false;
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opt.inDither = true;

        // Rotate image
        int rotate = 0;
        try {
            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three plain rotations are mapped; any other orientation value, mirrored
            // ones included, leaves rotate at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotate);
        } catch (Exception e) {
            // An unreadable EXIF block is logged and leaves rotate at 0, so the image is decoded
            // without rotation.
            e.printStackTrace();
        }

        Bitmap resizedBitmap;
        if (rotate <= 0) {
            resizedBitmap = BitmapFactory.decodeFile(imagePath, opt);
        }
        else {

            // Create and configure new Matrix.
            Matrix matrix = new Matrix();
            // For 90 or 270 degrees, the created bitmap has the decoded width and height swapped.
            matrix.postRotate(rotate);

            // Decode the bitmap from the file.
            bmp = BitmapFactory.decodeFile(imagePath, opt);

            // Create a new Bitmap transformed by the Matrix.
            resizedBitmap = bmp == null ? null : Bitmap.createBitmap(
                    bmp,
                    0, 0,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    matrix,
                    true);
        }

        // Store the decoded bitmap on the activity
        activity.currentBitmap = resizedBitmap;



        EraserActivity.targetWidth = activity.maxWidth;
        EraserActivity.targetHeight = activity.maxHeight;

        // A corrupted image decodes to null; the UI thread reports it below
        if (activity.currentBitmap != null) {
            // Two separate mutable copies are made, so drawing on either one leaves currentBitmap
            // and the other copy unchanged.
            EraserActivity.cachedBitmap = activity.currentBitmap.copy(activity.currentBitmap.getConfig(), true);
            EraserActivity.originalImage = EraserActivity.cachedBitmap.copy(EraserActivity.cachedBitmap.getConfig(), true);

            Log.d("resizedBitmap","resizedBitmap : w"+activity.currentBitmap.getWidth()+" h "+activity.currentBitmap.getHeight());
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Toast, setResult and finish run here on the UI thread, and the caller receives
                // RESULT_CANCELED.
                if (activity.currentBitmap == null) {
                    Toast.makeText(activity, "Image may be corrupted", Toast.LENGTH_SHORT).show();
                    activity.setResult(RemoveBackgroundActivity.RESULT_CANCELED);
                    activity.finish();
                }
                else {
                    // Create segmenter
                    MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                            .setExact(true)
                            .setAnalyzerType(0)
                            .setScene(2)
                            .create();
                    // The analyzer is kept on the activity so SegmentationResultCallback can stop
                    // it when the result arrives.
                    activity.segmenter = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                    u5.e_2<MLImageSegmentation> task = activity.segmenter.asyncAnalyseFrame(MLFrame.fromBitmap(activity.currentBitmap));
                    Bitmap bitmap = activity.currentBitmap;
                    SegmentationResultCallback resultCallback = new SegmentationResultCallback(activity,bitmap);
                    // The cast lets both callbacks be registered through b, each wrapped with
                    // executor field c of u5.g_2.d: SegmentationResultCallback in a v5.c_2 and
                    // ForegroundCallback in a v5.b_2.
                    v5.d_2 taskImpl = (v5.d_2) task;
                    u5.g_2 executors = u5.g_2.d;
                    Executor successExecutor = executors.c;
                    taskImpl.b(new v5.c_2<>(successExecutor, resultCallback));
                    ForegroundCallback foregroundCallback = new ForegroundCallback(activity,bitmap);
                    Executor failureExecutor = executors.c;
                    taskImpl.b(new v5.b_2<>(failureExecutor, foregroundCallback));

                }
            }
        });

    }
}
