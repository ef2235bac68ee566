package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view drawn through a matrix: the bitmap is fitted into the view, then pinch-zoomed and
 * panned by the touch events it is given. getCurrentZoom and getTransForm give the matrix scale and
 * translation, so a view point (x, y) is the bitmap point ((x - t.x) / zoom, (y - t.y) / zoom).
 * One finger pans while panning is on, two fingers pan and zoom. The eraser screen only passes it
 * ACTION_DOWN and events with two or more fingers; the mirror screens' crop dialog
 * (TouchImageViews1) passes it every touch.
 */
public class TouchImageView extends ImageView {

    public Matrix imageMatrix = new Matrix();
    public float[] matrixValues = new float[9];
    // Zoom relative to the fitted size; 1 fits the bitmap into the view.
    public float normalizedScale = 1.0f;
    public float minScale = 0.5f;
    public float maxScale = 10.0f;
    // Point of the bitmap, as a fraction of its size, kept at the view centre by setZoom.
    public float focusX = 0.5f;
    public float focusY = 0.5f;
    public boolean panEnabled = true;
    public float lastFocusX;
    public float lastFocusY;
    public ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Fits the new bitmap with the kept zoom and focus. Before layout this does nothing.
        applyZoom();
    }

    /**
     * Zooms to scale times the fitted size with the bitmap point (focusX, focusY), given as
     * fractions of its width and height, at the view centre (the last argument is always true
     * here). Before layout the zoom is kept and applied once the view has a size.
     */
    public void setZoom(float scale, float focusX, float focusY, boolean centre) {
        this.normalizedScale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        applyZoom();
    }

    public void setPan(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    /**
     * This is view pixels per bitmap pixel (fit times normalizedScale), not normalizedScale. For
     * example, a 1000 px wide bitmap fitted to 500 px at normalizedScale 2 gives 1.0.
     */
    public float getCurrentZoom() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        imageMatrix.getValues(matrixValues);
        return new PointF(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the view has a size, fitScale is 0 and applyZoom waits. This call applies a zoom
        // that was set early.
        applyZoom();
    }

    /** The scale at which the whole bitmap fits the view, or 0 while either has no size. */
    public float fitScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 0;
        }
        // For example, a 2000 x 1000 bitmap in a 1000 x 1000 view gives min(0.5, 1.0) = 0.5. The
        // width fills the view and the height leaves space above and below.
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
    }

    public void applyZoom() {
        float fit = fitScale();
        if (fit == 0) {
            return;
        }
        Drawable drawable = getDrawable();
        float scale = fit * normalizedScale;
        // The matrix is rebuilt from scratch, so any pinch or pan made by touch is replaced by
        // normalizedScale and the focus point.
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        // Puts the focus point at the view centre. For example, focus 0.5 on a 1000 px wide bitmap
        // at scale 0.5 in a 600 px view gives 300 - 250 = 50.
        imageMatrix.postTranslate(getWidth() / 2f - focusX * drawable.getIntrinsicWidth() * scale,
                getHeight() / 2f - focusY * drawable.getIntrinsicHeight() * scale);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so onScale has already scaled the matrix before the
        // pan below.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        // On ACTION_POINTER_UP the lifting finger is still in the event. Leaving it out keeps the
        // centre on the fingers that stay, so the next move does not jump.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int used = 0;
        for (int i = 0; i < count; i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                used++;
            }
        }
        // used is at least 1, because a POINTER_UP event always has another finger still down.
        x /= used;
        y /= used;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // A finger more or less moves the centre of the fingers; only later moves pan.
            lastFocusX = x;
            lastFocusY = y;
        } else if (action == MotionEvent.ACTION_MOVE && (count > 1 || panEnabled)) {
            // The translation is added after any scale, so the pan is in view pixels.
            imageMatrix.postTranslate(x - lastFocusX, y - lastFocusY);
            setImageMatrix(imageMatrix);
            lastFocusX = x;
            lastFocusY = y;
        }
        invalidate();
        // Always returns true, so this view keeps getting the rest of the gesture.
        return true;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            // Clamps to minScale..maxScale and cuts the factor to match. For example, at 9 with
            // factor 1.5 the target is 10 and the factor becomes about 1.11.
            float target = Math.max(minScale, Math.min(maxScale, normalizedScale * factor));
            factor = target / normalizedScale;
            normalizedScale = target;
            // Scaling about the detector's focus keeps the point between the fingers fixed on
            // screen.
            imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            setImageMatrix(imageMatrix);
            return true;
        }
    }
}
