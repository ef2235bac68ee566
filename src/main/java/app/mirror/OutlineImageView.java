/*
 * Draws an image with a stroked rectangle in the primary colour on top of it. The rectangle is
 * inset 8 px from each edge, matching the view's 8 px padding, and is drawn only while showBorder
 * is true.
 */
package app.mirror;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class OutlineImageView extends ImageView {
    public Paint borderPaint;
    public boolean showBorder = true;

    public OutlineImageView(Context context) {
        super(context,null, 0);
        initPaint();
        setPadding(8, 8, 8, 8);
        initPaint();
        initPaint();
    }
    public final void initPaint() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.colorPrimary));
        borderPaint.setStrokeWidth(3.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBorder) {
            // For a 100×100 view the rectangle runs from (8,8) to (92,92), framing the padded
            // image area.
            canvas.drawRect(8, 8, getWidth() - 8, getHeight() - 8, borderPaint);
        }
    }
}
