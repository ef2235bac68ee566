/*
 * Lets the user drag, pinch-scale and twist-rotate the view it is attached to by changing that
 * view's translation, scale, rotation and pivot. Each event first passes through a two-pointer
 * tracker kept in a MultiTouchDetector, which picks two active pointer ids and saves a reference
 * in TransformCallback when a gesture starts; each move then applies scale, angle and focus shift.
 * A second pass then drags the view with one pointer while no two-finger gesture runs. State
 * carries over between events, so the listener needs the whole stream from ACTION_DOWN on.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import app.mirror.NormalizablePointF;

public class TransformTouchListener implements View.OnTouchListener {
    /**
     * This is the pointer followed for one-finger dragging, and it holds INVALID_POINTER_ID
     * between gestures.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * This is the drag origin, set on ACTION_DOWN or when the dragged pointer changes. Event
     * coordinates are relative to the view, which moves with the finger, so on each move the
     * offset from this point is the distance still to move.
     */
    public float lastX;
    public float lastY;
    /**
     * Holds the two-pointer state and a TransformCallback. The callback is an inner class, so each
     * listener has its own.
     */
    public MultiTouchDetector gestureDetector = new MultiTouchDetector(new TransformCallback());

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Two-finger scale/rotate handling driven by the detector's state
        MultiTouchDetector detector = gestureDetector;
        int actionMasked = event.getActionMasked();
        // A new first touch clears any state left from the previous gesture before the event is
        // handled.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            detector.reset();
        }
        // While invalidGesture is true, only the one-finger dragging below runs.
        if (!detector.invalidGesture) {
            // Until two fingers are down, only the first pointer is recorded; the second pointer's
            // ACTION_POINTER_DOWN starts the gesture.
            if (!detector.gestureInProgress) {
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    detector.activeId0 = event.getPointerId(0);
                    detector.active0MostRecent = true;
                } else if (actionMasked == MotionEvent.ACTION_UP) {
                    detector.reset();
                } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    // previousEvent holds a copy made by MotionEvent.obtain, so the old copy is
                    // recycled before it is replaced.
                    if (detector.previousEvent != null) {
                        detector.previousEvent.recycle();
                    }
                    detector.previousEvent = MotionEvent.obtain(event);
                    int actionIndex = event.getActionIndex();
                    int index0 = event.findPointerIndex(detector.activeId0);
                    detector.activeId1 = event.getPointerId(actionIndex);
                    // If the first tracked pointer is gone, or is the one that just went down, a
                    // replacement index is taken from findNewActiveIndex with activeId1 passed in.
                    if (index0 < 0 || index0 == actionIndex) {
                        detector.activeId0 = event.getPointerId(
                                detector.findNewActiveIndex(event, detector.activeId1, -1));
                    }
                    detector.active0MostRecent = false;
                    // captureState then records the detector's focus and span vector as the
                    // reference that later moves are compared against.
                    detector.setContext(v, event);
                    ((TransformCallback) detector.listener).captureState(v, detector);
                    detector.gestureInProgress = true;
                }
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                detector.reset();
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                detector.setContext(v, event);
                // Skip updates while the touch pressure drops sharply
                if (detector.currentPressure / detector.previousPressure > 0.67F) {
                    TransformCallback callback = (TransformCallback) detector.listener;
                    // The value -1 marks a span or factor not yet computed. A span is the length
                    // of the finger difference vector, so dx 30 and dy 40 give 50. A previous span
                    // of 50 and a current span of 60 give a scale factor of 1.2.
                    if (detector.scaleFactor == -1.0F) {
                        if (detector.currentSpan == -1.0F) {
                            float currentDiffX = detector.currentFingerDiffX;
                            float currentDiffY = detector.currentFingerDiffY;
                            detector.currentSpan = (float) Math.sqrt(currentDiffY * currentDiffY + currentDiffX * currentDiffX);
                        }
                        float currentSpan = detector.currentSpan;
                        if (detector.previousSpan == -1.0F) {
                            float previousDiffX = detector.previousFingerDiffX;
                            float previousDiffY = detector.previousFingerDiffY;
                            detector.previousSpan = (float) Math.sqrt(previousDiffY * previousDiffY + previousDiffX * previousDiffX);
                        }
                        detector.scaleFactor = currentSpan / detector.previousSpan;
                    }
                    float scale = detector.scaleFactor;
                    // The angle is taken between the span vector saved by captureState and the
                    // current one; both are normalized first. The constant converts radians to
                    // degrees, so vectors at pi/2 and 0 give 90.
                    NormalizablePointF startVector = callback.transform;
                    NormalizablePointF endVector = detector.currentSpanVector;
                    startVector.normalize();
                    endVector.normalize();
                    float deltaAngle = (float) ((Math.atan2(endVector.y, endVector.x)
                            - Math.atan2(startVector.y, startVector.x)) * 57.29577951308232);
                    // This is the focus shift from the reference in the view's own coordinates;
                    // translateView maps it to the parent.
                    float deltaX = detector.focusX - callback.focusX;
                    float deltaY = detector.focusY - callback.focusY;
                    float pivotX = callback.focusX;
                    float pivotY = callback.focusY;
                    // Move the pivot while keeping the view visually in place
                    if (v.getPivotX() != pivotX || v.getPivotY() != pivotY) {
                        float[] before = {0.0F, 0.0F};
                        v.getMatrix().mapPoints(before);
                        v.setPivotX(pivotX);
                        v.setPivotY(pivotY);
                        float[] after = {0.0F, 0.0F};
                        v.getMatrix().mapPoints(after);
                        float offsetX = after[0] - before[0];
                        float offsetY = after[1] - before[1];
                        v.setTranslationX(v.getTranslationX() - offsetX);
                        v.setTranslationY(v.getTranslationY() - offsetY);
                    }
                    translateView(v, deltaX, deltaY);
                    // Scale is clamped to 0.5..10. For example, a current scale of 8 times a
                    // factor of 1.5 is 12, which is clamped to 10. Y gets the same value, so
                    // scaling stays uniform.
                    float newScale = Math.max(0.5F, Math.min(10.0F, v.getScaleX() * scale));
                    v.setScaleX(newScale);
                    v.setScaleY(newScale);
                    float rotation = v.getRotation() + deltaAngle;
                    // This keeps the rotation within -180..180; for example, 170 + 20 = 190
                    // becomes -170.
                    if (rotation > 180.0F) {
                        rotation -= 360.0F;
                    } else if (rotation < -180.0F) {
                        rotation += 360.0F;
                    }
                    v.setRotation(rotation);
                }
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                detector.reset();
            } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                int oldId0 = detector.activeId0;
                int oldId1 = detector.activeId1;
                detector.reset();
                detector.previousEvent = MotionEvent.obtain(event);
                detector.activeId0 = !detector.active0MostRecent ? oldId1 : oldId0;
                detector.activeId1 = event.getPointerId(event.getActionIndex());
                detector.active0MostRecent = false;
                if (event.findPointerIndex(detector.activeId0) < 0 || detector.activeId0 == detector.activeId1) {
                    detector.activeId0 = event.getPointerId(
                            detector.findNewActiveIndex(event, detector.activeId1, -1));
                }
                detector.setContext(v, event);
                ((TransformCallback) detector.listener).captureState(v, detector);
                detector.gestureInProgress = true;
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                int pointerCount = event.getPointerCount();
                int actionIndex = event.getActionIndex();
                int actionId = event.getPointerId(actionIndex);
                boolean gestureEnded = false;
                // With more than two fingers down, a lifted tracked pointer is replaced by another
                // pointer still down and the reference is recaptured. Lifting an untracked pointer
                // only refreshes previousEvent and the context.
                if (pointerCount > 2) {
                    if (actionId == detector.activeId0) {
                        int newIndex = detector.findNewActiveIndex(event, detector.activeId1, actionIndex);
                        if (newIndex >= 0) {
                            detector.activeId0 = event.getPointerId(newIndex);
                            detector.active0MostRecent = true;
                            detector.previousEvent = MotionEvent.obtain(event);
                            detector.setContext(v, event);
                            ((TransformCallback) detector.listener).captureState(v, detector);
                            detector.gestureInProgress = true;
                        } else {
                            gestureEnded = true;
                        }
                    } else if (actionId == detector.activeId1) {
                        int newIndex = detector.findNewActiveIndex(event, detector.activeId0, actionIndex);
                        if (newIndex >= 0) {
                            detector.activeId1 = event.getPointerId(newIndex);
                            detector.active0MostRecent = false;
                            detector.previousEvent = MotionEvent.obtain(event);
                            detector.setContext(v, event);
                            ((TransformCallback) detector.listener).captureState(v, detector);
                            detector.gestureInProgress = true;
                        } else {
                            gestureEnded = true;
                        }
                    }
                    detector.previousEvent.recycle();
                    detector.previousEvent = MotionEvent.obtain(event);
                    detector.setContext(v, event);
                } else {
                    gestureEnded = true;
                }
                // When the gesture ends, the pointer that stays down becomes the only tracked
                // pointer, so a second finger can start a new gesture.
                if (gestureEnded) {
                    detector.setContext(v, event);
                    int activeId = detector.activeId0;
                    if (actionId == activeId) {
                        activeId = detector.activeId1;
                    }
                    int index = event.findPointerIndex(activeId);
                    detector.focusX = event.getX(index);
                    detector.focusY = event.getY(index);
                    detector.reset();
                    detector.activeId0 = activeId;
                    detector.active0MostRecent = true;
                }
            }
        }

        // This second pass handles one-finger dragging and keeps its own pointer id, separate from
        // the detector's.
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                lastY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            }

            // Dragging is skipped while a two-finger gesture runs, because that gesture already
            // moves the view by its focus shift.
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex != -1) {
                    float currentX = event.getX(pointerIndex);
                    float currentY = event.getY(pointerIndex);
                    if (!gestureDetector.gestureInProgress) {
                        translateView(v, currentX - lastX, currentY - lastY);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Extracts the lifted pointer's index from the action bits.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // If the dragged pointer lifts, the other of the first two pointers takes over
                    // and its position becomes the new origin, so the view does not jump.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }

            // Lifting the last finger or cancelling clears the drag pointer.
            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }

        }

        // The listener always returns true so the view keeps receiving the rest of the event
        // stream.
        return true;
    }

    @SuppressLint("NewApi")
    public static void translateView(View v, float dx, float dy) {
        float[] pts = {dx, dy};
        Matrix matrix = v.getMatrix();
        matrix.mapVectors(pts);
        v.setTranslationX(v.getTranslationX() + pts[0]);
        v.setTranslationY(v.getTranslationY() + pts[1]);
    }

    /**
     * This is the gesture reference: the focus point and span vector saved when a two-finger
     * gesture starts or its tracked pointers change.
     */
    public class TransformCallback extends MultiTouchDetector.Callback {
        public NormalizablePointF transform = new NormalizablePointF();
        public float focusX, focusY;

        /**
         * Copies the detector's focus and span vector; the calls in onTouch ignore the returned
         * true.
         */
        public boolean captureState(final View view,
                    final MultiTouchDetector state) {
            focusX = state.focusX;
            focusY = state.focusY;
            transform.set(state.currentSpanVector);
            return true;
        }

    }
}
