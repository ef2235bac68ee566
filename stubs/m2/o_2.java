// Stand-in for SpinKit's Circle style (obfuscated m2.o_2): twelve dots on a ring inside the drawable's
// bounds, each a little more opaque than the one before, in the sprite's colour. Not animated.
package m2;

import android.graphics.Canvas;
import android.graphics.Rect;

import l2.g_2;

public class o_2 extends g_2 {

    private static final int DOTS = 12;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = radius / 6f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            paint.setAlpha(alpha * (i + 1) / DOTS);
            canvas.drawCircle(bounds.exactCenterX() + (float) Math.sin(angle) * (radius - dot),
                    bounds.exactCenterY() - (float) Math.cos(angle) * (radius - dot), dot, paint);
        }
        paint.setAlpha(alpha);
    }
}
