// Stand-in for the library class v6.b_2 (obfuscated, beside Huawei's HMF task classes u5/v5; its real name is
// not known): it reads the size of an image file without decoding its pixels, a() the width, b() the height.
// A missing or unreadable file gives no size (0 or -1 for both).
package v6;

import android.graphics.BitmapFactory;

public class b_2 {
    private final int width;
    private final int height;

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
