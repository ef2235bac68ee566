package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One pane of a mirror layout: an image that two fingers zoom and one finger moves. At zoom 1 the
 * whole image fits the pane, centred. The pane's state is the zoom and the image point shown at
 * the pane's centre, as fractions of the image, so one pane can take over another's state with
 * setZoom(other) even when the two differ in size. The listener runs after every touch event.
 */
public class TouchImageViewState extends ImageView {

    public interface OnTouchImageViewListener {
        void onZoomChanged();
    }

    /**
     * Zoom 1 fits the whole image; 4 is four times that size.
     */
    public static final float MIN_ZOOM = 1.0f;
    public static final float MAX_ZOOM = 4.0f;

    public OnTouchImageViewListener touchListener;
    public ScaleGestureDetector scaleDetector;
    public Matrix zoomMatrix = new Matrix();
    public float currentZoom = MIN_ZOOM;
    // The image point at the pane's centre; (0.5, 0.5) is the middle of the image.
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    // Where the image's top-left corner is drawn in the pane, set by applyState().
    public float offsetX;
    public float offsetY;
    public float lastX;
    public float lastY;
    /**
     * Cleared by any second finger or lift; only a new down sets it again.
     */
    public boolean dragging;

    public TouchImageViewState(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchListener = listener;
    }

    /**
     * Shows the same part of the image, at the same zoom, as the other pane. The listener is not
     * called, so two panes that copy each other do not loop.
     */
    public void setZoom(TouchImageViewState other) {
        currentZoom = other.currentZoom;
        centerX = other.centerX;
        centerY = other.centerY;
        applyState();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Zoom and centre are kept, so a new image shows the same fraction of itself.
        applyState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout applyState does nothing. The fractions set meanwhile take effect
        // here.
        applyState();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed every event first, so a pinch zooms before the move case sees the pointer count.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // One finger moves the image; once a second finger has touched, only a new touch
                // moves it again.
                if (dragging && event.getPointerCount() == 1) {
                    moveBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            default:
                break;
        }
        if (touchListener != null) {
            // Called on every event, even when nothing moved or zoomed.
            touchListener.onZoomChanged();
        }
        return true;
    }

    /**
     * Fit-the-pane scale of the image at zoom 1, or 0 while the pane or the image has no size.
     */
    public float baseScale() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return 0.0f;
        }
        // A 400x300 pane and an 800x400 image give min(0.5, 0.75) = 0.5, drawn 400x200.
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    public void moveBy(float dx, float dy) {
        float scale = baseScale() * currentZoom;
        if (scale == 0.0f) {
            return;
        }
        // Dragging right moves the centre point left. A 100-pixel drag on an 800-pixel image at
        // scale 1.0 moves centerX by 0.125.
        centerX -= dx / (getDrawable().getIntrinsicWidth() * scale);
        centerY -= dy / (getDrawable().getIntrinsicHeight() * scale);
        applyState();
    }

    /**
     * Multiplies the zoom by factor, within MIN_ZOOM..MAX_ZOOM, keeping the image point under
     * (focusX, focusY) in place.
     */
    public void zoomBy(float factor, float focusX, float focusY) {
        float scale = baseScale() * currentZoom;
        if (scale == 0.0f) {
            return;
        }
        float width = getDrawable().getIntrinsicWidth();
        float height = getDrawable().getIntrinsicHeight();
        // The fraction of the image under the focus before the zoom changes.
        float pointX = (focusX - offsetX) / (width * scale);
        float pointY = (focusY - offsetY) / (height * scale);
        currentZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, currentZoom * factor));
        float newScale = baseScale() * currentZoom;
        // Chooses the centre that puts pointX back under focusX at the new scale.
        centerX = pointX + (getWidth() / 2.0f - focusX) / (width * newScale);
        centerY = pointY + (getHeight() / 2.0f - focusY) / (height * newScale);
        applyState();
    }

    /**
     * Draws the image at the current zoom with (centerX, centerY) at the pane's centre, moved back
     * where that would leave a gap at an edge the image could cover; along a side where the image
     * is smaller than the pane it is centred. The centre is then read back from where the image is.
     */
    public void applyState() {
        float scale = baseScale() * currentZoom;
        if (scale == 0.0f) {
            return;
        }
        float width = getDrawable().getIntrinsicWidth() * scale;
        float height = getDrawable().getIntrinsicHeight() * scale;
        offsetX = axisOffset(getWidth(), width, centerX);
        offsetY = axisOffset(getHeight(), height, centerY);
        // The centre is read back after clamping, so the next drag or zoom starts from where the
        // image really is.
        centerX = (getWidth() / 2.0f - offsetX) / width;
        centerY = (getHeight() / 2.0f - offsetY) / height;
        // Scale first, then translate, so offsetX and offsetY are in pane pixels.
        zoomMatrix.setScale(scale, scale);
        zoomMatrix.postTranslate(offsetX, offsetY);
        setImageMatrix(zoomMatrix);
    }

    public static float axisOffset(float viewSize, float imageSize, float center) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2.0f;
        }
        // Keeps both edges covered. Pane 400, image 800, centre 0.9: 200 - 720 = -520 is clamped
        // to -400, so the image's right edge meets the pane's.
        return Math.max(viewSize - imageSize, Math.min(0.0f, viewSize / 2.0f - center * imageSize));
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }
}
