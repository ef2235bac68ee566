// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImage (GPUImage 2.1.0): the real class renders
// off-screen through EGL/OpenGL ES and a native library, which this host does not have. It keeps the
// public calls the app makes and hands back the input bitmap unfiltered; the filter classes are the
// real ones from the library.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {

    public GPUImage(Context context) {
    }

    /**
     * The filter is dropped here; the real class keeps it for rendering.
     */
    public void setFilter(GPUImageFilter filter) {
        requestRender();
    }

    /** Nothing is drawn on a surface here, so there is nothing to redraw. */
    public void requestRender() {
    }

    /** A new bitmap with the pixels of the input (the filter is not run: no GL here). */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
