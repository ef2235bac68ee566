/*
 * Holds two mutable static fields shared across the app: a bitmap that starts as null and a title
 * string.
 */
package app.collage;

import android.graphics.Bitmap;

public class CollageState {
    public static Bitmap sharedBitmap = null;
    public static String collageTitle = "Text Collage";
}
