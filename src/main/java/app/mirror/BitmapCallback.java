/*
 * Receives a finished bitmap; FilterAdapter2 delivers each filtered result through it.
 */
package app.mirror;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
