package app.collage;

import android.view.MotionEvent;
import android.view.View;

import app.mirror.NormalizablePointF;

/**
 * State of a two-finger gesture: the pair of pointers followed, the previous event, and what
 * setContext works out from it and the current one (finger distance vectors, focus point,
 * pressures). The touch listener that owns it reads these fields to scale, rotate and pan its view.
 */
public class MultiTouchDetector {

    /** Base of the owner's callback, which keeps the gesture's starting focus and span. */
    public static class Callback {
    }

    public final Callback listener;
    public boolean gestureInProgress;
    public boolean invalidGesture;
    public MotionEvent previousEvent;
    public NormalizablePointF currentSpanVector = new NormalizablePointF();
    public float focusX;
    public float focusY;
    public float previousFingerDiffX;
    public float previousFingerDiffY;
    public float currentFingerDiffX;
    public float currentFingerDiffY;
    public float currentSpan;
    public float previousSpan;
    public float scaleFactor;
    public float currentPressure;
    public float previousPressure;
    /**
     * These are pointer ids, not indices, and -1 after reset means none is followed. Ids stay
     * fixed while indices shift as fingers lift.
     */
    public int activeId0;
    public int activeId1;
    public boolean active0MostRecent;

    public MultiTouchDetector(Callback listener) {
        this.listener = listener;
    }

    /** Drops the stored event and the pointer pair, ready for a new gesture. */
    public void reset() {
        // previousEvent is recycled here, so whoever stores it must hand over an event nothing
        // else recycles.
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        gestureInProgress = false;
        activeId0 = -1;
        activeId1 = -1;
        invalidGesture = false;
    }

    /**
     * The first pointer index that is neither the excluded index nor the other active pointer, or -1.
     */
    public int findNewActiveIndex(MotionEvent event, int otherActiveId, int excludedIndex) {
        int pointerCount = event.getPointerCount();
        // For a missing otherActiveId, -1 never equals a loop index, so only excludedIndex is
        // skipped. Example: three pointers, excluded 0, other active at 1, gives 2.
        int otherActiveIndex = event.findPointerIndex(otherActiveId);
        for (int i = 0; i < pointerCount; i++) {
            if (i != excludedIndex && i != otherActiveIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares the event with previousEvent for the active pair: the finger distance vectors, the
     * focus between the fingers and the summed pressures. Span and scale are left at -1 for the
     * owner to work out. A pointer of the pair missing from either event marks the gesture invalid.
     */
    public void setContext(View view, MotionEvent event) {
        // These are reset first so an early return for an invalid gesture leaves no stale span,
        // scale or vector.
        currentSpan = -1.0F;
        previousSpan = -1.0F;
        scaleFactor = -1.0F;
        currentSpanVector.set(0.0F, 0.0F);

        // previousEvent must be non-null here; the owner stores one before calling setContext.
        MotionEvent previous = previousEvent;
        int previousIndex0 = previous.findPointerIndex(activeId0);
        int previousIndex1 = previous.findPointerIndex(activeId1);
        int currentIndex0 = event.findPointerIndex(activeId0);
        int currentIndex1 = event.findPointerIndex(activeId1);
        if (previousIndex0 < 0 || previousIndex1 < 0 || currentIndex0 < 0 || currentIndex1 < 0) {
            invalidGesture = true;
            return;
        }

        float previousX0 = previous.getX(previousIndex0);
        float previousY0 = previous.getY(previousIndex0);
        float previousX1 = previous.getX(previousIndex1);
        float previousY1 = previous.getY(previousIndex1);
        float currentX0 = event.getX(currentIndex0);
        float currentY0 = event.getY(currentIndex0);
        float currentX1 = event.getX(currentIndex1);
        float currentY1 = event.getY(currentIndex1);

        float currentVectorX = currentX1 - currentX0;
        float currentVectorY = currentY1 - currentY0;
        currentSpanVector.set(currentVectorX, currentVectorY);
        previousFingerDiffX = previousX1 - previousX0;
        previousFingerDiffY = previousY1 - previousY0;
        currentFingerDiffX = currentVectorX;
        currentFingerDiffY = currentVectorY;
        // This is the midpoint of the two fingers. Example: fingers at (100, 200) and (300, 600)
        // give vector (200, 400) and focus (200, 400).
        focusX = currentX0 + currentVectorX * 0.5F;
        focusY = currentY0 + currentVectorY * 0.5F;
        // These are sums, not averages: two fingers at 0.5 each give 1.0.
        currentPressure = event.getPressure(currentIndex0) + event.getPressure(currentIndex1);
        previousPressure = previous.getPressure(previousIndex0) + previous.getPressure(previousIndex1);
    }
}
