// Stand-in for SpinKit's Sprite (com.github.ybq.android.spinkit.sprite.Sprite, obfuscated l2.g_2): a
// Drawable with a colour, e(int) = setColor. The real sprite animates itself; this one is drawn still.
package l2;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class g_2 extends Drawable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** setColor: the colour the sprite is drawn in. */
    public void e(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
