package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay above the image that shows the brush: a circle of radius at (centerX, centerY - offset),
 * where the stroke is drawn, and a dot at the finger (centerX, centerY). Mode 0 hides both.
 */
public class BrushImageView extends View {

    /**
     * In view pixels, taken as given with no scaling.
     */
    public int offset;
    public float centerX;
    public float centerY;
    public float radius;
    public int lastProgress;
    public int mode;
    public Paint circlePaint;
    public Paint fingerPaint;

    public BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.RED);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3.0f);
        fingerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fingerPaint.setColor(Color.argb(200, 255, 255, 0));
    }

    public void setMODE(int mode) {
        this.mode = mode;
        // Invalidates, so hiding or showing takes effect at once. Setting the public fields
        // directly does not redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == 0) {
            return;
        }
        canvas.drawCircle(centerX, centerY - offset, radius, circlePaint);
        // Fixed 10-pixel dot whatever the brush radius.
        canvas.drawCircle(centerX, centerY, 10.0f, fingerPaint);
    }
}
