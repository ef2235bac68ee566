/*
 * A PointF that can scale itself to unit length.
 */
package app.mirror;

import android.graphics.PointF;

public class NormalizablePointF extends PointF {
    public static final int ZERO = 0;

    public NormalizablePointF() {
    }

    /**
     * A zero vector divides 0 by 0, which leaves both coordinates NaN.
     */
    public void normalize() {
        float len = (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y)));
        this.x /= len;
        this.y /= len;
    }
}
