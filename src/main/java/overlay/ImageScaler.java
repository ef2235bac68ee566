package overlay;

import android.graphics.Bitmap;

import app.misc.ImageDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies a picked or shot photo into the app's temp file at no more than a given width, upright
 * and with its aspect ratio kept, so the screens can decode it without running out of memory.
 */
public class ImageScaler {

	/**
	 * Decodes src (downsampled and turned upright from its EXIF tag), shrinks it to width pixels
	 * wide when it is wider, and writes it to dst as a PNG, creating dst's folder if needed.
	 */
	public static void scale(String src, String dst, int width) throws IOException {
		// Both bounds get width, so the decode may still return a bitmap wider than width; the
		// check below handles that.
		Bitmap bitmap = ImageDecoder.decodeScaledBitmap(null, width, width, false, null, src);
		if (bitmap.getWidth() > width) {
			// Keeps the aspect ratio, for example 4000x3000 at width 1000 gives 750. Math.max
			// keeps a very wide strip from rounding to height 0, which createScaledBitmap rejects.
			int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		File out = new File(dst);
		// dst must name a folder as well as a file, or getParentFile gives null.
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
	}
}
