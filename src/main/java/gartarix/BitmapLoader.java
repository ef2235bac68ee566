/*
 * Decodes an image file into a bitmap shrunk toward a target size by a sample size, then turns it
 * upright by its EXIF orientation. loadScaledBitmap reads only the bounds first and lets
 * computedSampledBitmapSizeInSampleSize turn them and the orientation into a ratio. It snaps
 * ratios above 2 down to 2, 4, 8 or 16 and decodes a second stream at that sample size. A missing
 * file or failed decode gives null, and a failed rotation gives the unrotated bitmap.
 */
package gartarix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapLoader {

    /**
     * size.x is the target width and size.y the target height; the result can exceed them because
     * the ratio is rounded and then snapped down.
     */
    public static Bitmap loadScaledBitmap(String stringUri, Point size) {
        FileInputStream imageStream;
        int exifOrientation = 0;
        Bitmap preScaled = null;
        Bitmap cropped = null;

        Matrix matrix;
        int resultSize;

        try {
            imageStream = new FileInputStream(stringUri);
        } catch (FileNotFoundException e) {
            return null;
        }
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode fills only opts.outWidth and opts.outHeight and
        // allocates no pixels; the stream it reads is spent, which is why a second one is opened
        // for the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, opts);

        try {
            ExifInterface exif = new ExifInterface(stringUri);
            exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            // If the EXIF data can't be read, the sample size is computed as for an unrotated
            // image.
            exifOrientation = 0;
        }
        resultSize = computedSampledBitmapSizeInSampleSize(size.x, size.y, exifOrientation, opts);
        // Ratios above 2 are snapped down to the next lower power of two and capped at 16, e.g. 3
        // becomes 2, 5 becomes 4, 12 becomes 8 and 40 becomes 16; 1 and 2 pass through.
        if (resultSize > 16) {
            resultSize = 16;
        } else if (resultSize > 8) {
            resultSize = 8;
        } else if (resultSize > 4) {
            resultSize = 4;
        } else if (resultSize > 2) {
            resultSize = 2;
        }
        opts.inSampleSize = resultSize;
        // Clearing the flag makes the next decode produce pixels, reduced by inSampleSize in each
        // dimension.
        opts.inJustDecodeBounds = false;
        try {
            imageStream = new FileInputStream(stringUri);
        } catch (FileNotFoundException e) {
            return null;
        }
        preScaled = BitmapFactory.decodeStream(imageStream, null, opts);

        try {
            if (preScaled != null) {
                ExifInterface exif = new ExifInterface(stringUri);
                int orientation1 = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);


                matrix = new Matrix();

                float rotationAmount = 0;
                // Only the 90, 180 and 270 degree tags rotate; mirrored and other orientations are
                // left as decoded.
                if (orientation1 == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotationAmount = 90;
                } else if (orientation1 == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotationAmount = 180;
                } else if (orientation1 == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotationAmount = 270;
                }
                if (rotationAmount != 0) {
                    matrix.postRotate(rotationAmount);
                    // The rotated copy is filtered, and the sampled bitmap is recycled because
                    // only the copy is returned.
                    cropped = Bitmap.createBitmap(preScaled, 0, 0, preScaled.getWidth(), preScaled.getHeight(), matrix, true);
                    preScaled.recycle();
                } else {
                    cropped = preScaled;
                }

            } else {
                cropped = preScaled;
            }
        } catch (Exception ee) {
            // Any exception while reading EXIF again or rotating falls back to the sampled bitmap
            // as decoded.
            cropped = preScaled;
        }


        try {
            imageStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();

        }

        return cropped;

    }

    /**
     * Returns the image-to-target ratio rounded to the nearest integer, taking the smaller of the
     * height and width ratios so the less oversized side limits the reduction, or 1 when the image
     * already fits. A zero target dimension gives an infinite ratio, which Math.round turns into
     * Integer.MAX_VALUE.
     */
    private static int computedSampledBitmapSizeInSampleSize(int maxWidth, int maxHeight, int exifOrientation,
                                                             final BitmapFactory.Options opts) {
        int inSampleSize = 1;
        int bitmapHeight = opts.outHeight;
        int bitmapWidth = opts.outWidth;
        if ((bitmapHeight > maxWidth || bitmapWidth > maxHeight)
                && (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270)) {
            // Rotated images swap the bounds they are measured against
            inSampleSize = Math.min(Math.round(((float) bitmapHeight) / ((float) maxWidth)), Math.round(((float) bitmapWidth) / ((float) maxHeight)));
        } else if (bitmapHeight > maxHeight || bitmapWidth > maxWidth) {
            // Example: a 3000x2000 image (width x height) against a 1000x1000 target gives
            // min(round(2.0), round(3.0)) = 2, so the decode is halved to 1500x1000.
            inSampleSize = Math.min(Math.round(((float) bitmapHeight) / ((float) maxHeight)), Math.round(((float) bitmapWidth) / ((float) maxWidth)));
        }
        return inSampleSize;
    }
}
