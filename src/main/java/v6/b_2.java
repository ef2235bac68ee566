package v6;

import android.graphics.BitmapFactory;

/**
 * Reads the size of an image file without decoding its pixels: a() is the width, b() the height.
 * A missing or unreadable file gives no size (0 or -1 for both).
 */
public class b_2 {
    public final int width;
    public final int height;

    public b_2(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    public int a() {
        return width;
    }

    public int b() {
        return height;
    }
}
