package app.mirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Builds the bitmaps the mirror layouts show: two bitmaps side by side.
 */
public class BitmapComposer {

    /**
     * First bitmap on the left, second to its right, both from the top. Example: two 100x80
     * bitmaps give one 200x80 bitmap; a taller second bitmap sets the height.
     */
    public static Bitmap compose(Bitmap first, Bitmap second) {
        int width = first.getWidth() + second.getWidth();
        int height = Math.max(first.getHeight(), second.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(first, 0f, 0f, null);
        // The second bitmap starts at the first one's width, so they touch without overlap; the
        // shorter one leaves transparent space below it.
        canvas.drawBitmap(second, first.getWidth(), 0f, null);
        return bitmap;
    }

    /**
     * Called by the panes' zoom listeners before one pane copies the other's zoom. The panes keep
     * their state in the views themselves, so there is nothing shared to bring up to date.
     */
    public static void synchronize() {
    }
}
