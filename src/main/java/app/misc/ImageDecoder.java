/*
 * Decodes an image file into a Bitmap, shrunk toward a requested size and turned upright using its
 * EXIF orientation. The path comes from the argument or, for a media-store Uri, from the "_data"
 * column. A bounds-only decode gives the stored size, and a sample size is picked from it and
 * clamped to a power of two. The full decode then runs and is rotated by the EXIF angle.
 */
package app.misc;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;

import java.io.IOException;

public class ImageDecoder {

	static {
		// Reads GlobalApps.saveDir when this class is first loaded and discards the path.
		GlobalApps.saveDir.getAbsolutePath();
	}

	public static Bitmap decodeScaledBitmap(Context context, int reqWidth, int reqHeight, boolean fromMediaStore, Uri uri, String imagePathName) {
		if (imagePathName == null) {
			if (fromMediaStore) {
				Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"},
						null, null, null);
				if (cursor.moveToFirst()) {
					imagePathName = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
				}
				cursor.close();
			} else {
				// When no path is given, callers must pass fromMediaStore as true, or a
				// NullPointerException is thrown here.
				throw null;
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePathName, options);
		int orientation = 0;
		try {
			orientation = new ExifInterface(imagePathName).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
		}
		int outHeight = options.outHeight;
		int outWidth = options.outWidth;
		int sampleSize;
		// Example: a 4000x3000 image stored with orientation 6 and a 1080x1920 request gives a
		// height ratio of round(3000/1080)=3 and a width ratio of round(4000/1920)=2, so the
		// smaller value, 2, is kept.
		if (!(outHeight <= reqWidth && outWidth <= reqHeight) && (orientation == 8 || orientation == 6)) {
			// image is stored rotated by 90 or 270 degrees, so the bounds are swapped
			int heightRatio = Math.round((float) outHeight / (float) reqWidth);
			sampleSize = Math.round((float) outWidth / (float) reqHeight);
			if (heightRatio < sampleSize) {
				sampleSize = heightRatio;
			}
		} else if (outHeight <= reqHeight && outWidth <= reqWidth) {
			sampleSize = 1;
		} else {
			// Keeps the smaller of the two rounded ratios. For example, 3000/1000=3 and
			// 4000/1000=4 gives 3. A ratio can round to 0 when only one side is larger than
			// requested.
			sampleSize = Math.round((float) outHeight / (float) reqHeight);
			int widthRatio = Math.round((float) outWidth / (float) reqWidth);
			if (sampleSize >= widthRatio) {
				sampleSize = widthRatio;
			}
		}
		// Rounds down to a power of two capped at 16: 3 becomes 2, 12 becomes 8 and 40 becomes 16.
		// Values of 0 and 1 pass through unchanged, and BitmapFactory treats both as 1.
		options.inSampleSize = sampleSize > 16 ? 16 : sampleSize > 8 ? 8 : sampleSize > 4 ? 4 : sampleSize > 2 ? 2 : sampleSize;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(imagePathName, options);
		try {
			int exifOrientation = new ExifInterface(imagePathName)
					.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);
			Matrix matrix = new Matrix();
			float degrees;
			// Only EXIF values 6, 3 and 8 cause a rotation. Every other value, including the
			// mirrored ones, leaves the bitmap as decoded.
			if (exifOrientation == 6) {
				degrees = 90.0f;
			} else if (exifOrientation == 3) {
				degrees = 180.0f;
			} else {
				degrees = exifOrientation == 8 ? 270.0f : 0.0f;
			}
			if (degrees != 0.0f) {
				matrix.postRotate(degrees);
				Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
				bitmap.recycle();
				bitmap = rotatedBitmap;
			}
		} catch (Exception e) {
		}
		// This is null when the file could not be decoded, because any exception in the rotation
		// step is swallowed.
		return bitmap;
	}
}
