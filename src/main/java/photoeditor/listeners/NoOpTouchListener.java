/*
 * Touch handler that lets the user drag, pinch-scale and twist-rotate a layer view, then makes
 * that layer the current selection in MainActivityold's shared static state. A MultiTouchDetector
 * tracks a pair of pointers. Its TransformListener stores the focus point and span direction each
 * time a pair is set up, and each later MOVE derives translation, scale and rotation against those
 * stored values. A separate single-pointer tracker drags the view when no two-finger gesture is
 * running. On every event the view is brought to the front, and the seek bars, buttons and panels
 * are updated from its child images.
 */
package photoeditor.listeners;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;

import app.collage.MultiTouchDetector;
import app.mirror.NormalizablePointF;
import overlay.OverlayImageView;

public class NoOpTouchListener implements View.OnTouchListener {
  /**
   * This class calls onTransform whenever it sets up or re-picks a pointer pair, so the fields
   * hold the focus and span vector at that moment.
   */
  public class TransformListener extends MultiTouchDetector.Callback {
    public float focusX;
    public float focusY;
    /**
     * Filled through set rather than assignment, so it holds its own copy of the detector's
     * vector. It is normalised in place on each MOVE.
     */
    public NormalizablePointF lastVector = new NormalizablePointF();
        
    public boolean onTransform(View view, MultiTouchDetector detector) {
      focusX = detector.focusX;
      focusY = detector.focusY;
      lastVector.set(detector.currentSpanVector);
      return true;
    }
  }
  
  /**
   * Position of the single tracked pointer, taken at ACTION_DOWN or after a POINTER_UP hand-off.
   * Single-finger drags are measured from here.
   */
  public float lastTouchX;
  public float lastTouchY;
  /**
   * A value of -1 means no pointer is tracked, so findPointerIndex returns -1 and MOVE is skipped
   * in the drag switch.
   */
  public int activePointerId = -1;

  public MultiTouchDetector gestureDetector = new MultiTouchDetector(new TransformListener());

  @Override
  @SuppressLint({"ClickableViewAccessibility", "NewApi"})
  public boolean onTouch(View v, MotionEvent event) {

    final MultiTouchDetector detector = this.gestureDetector;
    int action = event.getActionMasked();

    // Each new touch sequence starts from a cleared detector, so pointer ids from an earlier
    // gesture cannot leak in.
    if (action == MotionEvent.ACTION_DOWN) detector.reset();

    // When invalidGesture is set, all multitouch handling is skipped, but the selection and
    // single-drag code below still runs.
    if(!detector.invalidGesture) {
      if (!detector.gestureInProgress){
        if(action != MotionEvent.ACTION_DOWN) {
          if(action != MotionEvent.ACTION_UP) {
            // A second finger starts the pinch. The event is copied with MotionEvent.obtain
            // because the framework reuses the original, and any older copy is recycled first.
            if(action == MotionEvent.ACTION_POINTER_DOWN){

              if(detector.previousEvent != null) detector.previousEvent.recycle();
              detector.previousEvent = MotionEvent.obtain(event);
              int newPointerIndex = event.getActionIndex();
              int majorIndex = event.findPointerIndex(detector.activeId0);
              detector.activeId1 = event.getPointerId(newPointerIndex);
              // If the primary pointer is gone or is the one just added, another pointer distinct
              // from activeId1 is chosen, so the pair never uses one finger twice.
              if (majorIndex < 0 || majorIndex == newPointerIndex) detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event, detector.activeId1, -1));
              detector.active0MostRecent = false;
              // setContext loads focus, span and pressure from this event, and onTransform then
              // stores them as the baseline for later MOVEs.
              detector.setContext(v, event);
              ((TransformListener) detector.listener).onTransform(v, detector);
              detector.gestureInProgress = true; 
            }
          } else {
            // A lone finger lifting with no gesture running only clears the detector.
            detector.reset();
          }
        } else { 
          // The first finger down becomes the primary pointer and is marked as the most recently
          // added.
          detector.activeId0 = event.getPointerId(0);
          detector.active0MostRecent = true;
        }
      }else {
        if (action == MotionEvent.ACTION_UP) {
          detector.reset();
        } else  {
          if (action == MotionEvent.ACTION_MOVE) {
            detector.setContext(v, event);

            // A MOVE is applied only if current pressure is above 67% of the previous reading. For
            // example, 0.5 / 0.8 = 0.625 is skipped.
            if (detector.currentPressure / detector.previousPressure > 0.67f) {
              TransformListener callback = (TransformListener) detector.listener;
              
              float dRotation;
              
              // -1 marks a value not yet computed. Spans are the distances between the two
              // fingers, and scaleFactor is current over previous. For example, fingers 200 px
              // apart after 100 px give 2.0.
              if (detector.scaleFactor == -1f) {
                if (detector.currentSpan == -1f) detector.currentSpan = (float) Math.sqrt(detector.currentFingerDiffX * detector.currentFingerDiffX + detector.currentFingerDiffY * detector.currentFingerDiffY);
                float currentSpan = detector.currentSpan;
                if (detector.previousSpan == -1f) detector.previousSpan = (float) Math.sqrt(detector.previousFingerDiffX * detector.previousFingerDiffX + detector.previousFingerDiffY * detector.previousFingerDiffY);
                detector.scaleFactor = currentSpan / detector.previousSpan;
              }
              float dScale = detector.scaleFactor;
              final NormalizablePointF v1 = callback.lastVector;
              NormalizablePointF v2 = detector.currentSpanVector;
              // Normalising keeps only direction. The atan2 difference in radians times 180/π
              // gives degrees, so a turn from (1,0) to (0,1) gives +90.
              v1.normalize();
              v2.normalize();
              dRotation = (float) ((Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)) * 57.29577951308232);
              // Translation is the focus shift from the point stored in onTransform, and that
              // stored point becomes the pivot.
              float dX = (detector.focusX - callback.focusX);
              float dY = detector.focusY - callback.focusY;
              float px = callback.focusX;
              float py = callback.focusY;
              float sx;
              float rotation;
              float sy;
              View view = v;
              // rotation and sx briefly hold the current pivot here, before being reused for their
              // own meanings below.
              rotation = view.getPivotX();
              sx = view.getPivotY();
              // Move the pivot to the gesture focus without shifting the view on screen
              if(rotation != px || sx != py) {
                // The local origin is mapped through the matrix before and after the pivot change,
                // and the difference is taken off the translation. For example, if the origin
                // shifts 5 px right, translationX drops by 5.
                float[] prevPoint = new float[]{0.0F, 0.0F};
                view.getMatrix().mapPoints(prevPoint);
                view.setPivotX(px);
                view.setPivotY(py);
                float[] currPoint = new float[]{0.0F, 0.0F};
                view.getMatrix().mapPoints(currPoint);
                float dy = currPoint[1] - prevPoint[1];
                view.setTranslationX(view.getTranslationX() - (currPoint[0] - prevPoint[0]));
                view.setTranslationY(view.getTranslationY() - dy);
              }
              
              // moveView rotates and scales the delta with the view before adding it to the
              // translation.
              moveView(v, dX, dY);
              sx = v.getScaleX();
              sy = sx * dScale; 
              // Scale is clamped to 0.1–10, so 8 × 2 = 16 becomes 10. The new value comes from
              // scaleX and is written to both axes.
              sy = Math.max(0.1F, Math.min(10.0F, sy));
              v.setScaleX(sy);
              v.setScaleY(sy);
              rotation = v.getRotation() + dRotation;
              // The angle is wrapped into -180..180, so 170 + 30 = 200 becomes -160.
              if(rotation > 180.0F) {
                rotation -= 360.0F;
              } else if(rotation < -180.0F) {
                rotation += 360.0F;
              }

              v.setRotation(rotation);
            }
          } else if (action == MotionEvent.ACTION_CANCEL) {
            detector.reset();
          } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A third finger during a pinch: the old pair is saved before reset clears it. The
            // rebuilt pair keeps whichever old pointer was added most recently and adds the new
            // one.
            int oldPrimary = detector.activeId0;
            int oldSecondary = detector.activeId1;
            detector.reset();
            detector.previousEvent = MotionEvent.obtain(event);
            // Pick a new pair of pointers, starting from this one
            detector.activeId0 = !detector.active0MostRecent ? oldSecondary : oldPrimary;
            detector.activeId1 = event.getPointerId(event.getActionIndex());
            detector.active0MostRecent = false;
            int majorIndex = event.findPointerIndex(detector.activeId0);
            // This is the same fallback as on the first pointer-down, used when the kept pointer
            // is gone or equals the new one.
            if (majorIndex < 0 || detector.activeId0 == detector.activeId1) detector.activeId0 = event.getPointerId(detector.findNewActiveIndex(event, detector.activeId1, -1));
            detector.setContext(v, event);
            ((TransformListener) detector.listener).onTransform(v, detector);
            detector.gestureInProgress = true;
          } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // Lifting a finger while more than two are down tries to replace it so the pinch
            // continues. With two or fewer fingers down, the gesture ends.
            int pointerCount = event.getPointerCount();
            int actionIndex = event.getActionIndex();
            int actionId = event.getPointerId(actionIndex);
            boolean gestureEnded = false;
            if (pointerCount > 2) {
              if (actionId == detector.activeId0) {
                // A negative result means no replacement was found, and the gesture ends.
                int newMajor = detector.findNewActiveIndex(event, detector.activeId1, actionIndex);
                if (newMajor >= 0) {
                  detector.activeId0 = event.getPointerId(newMajor);
                  detector.active0MostRecent = true;
                  detector.previousEvent = MotionEvent.obtain(event);
                  detector.setContext(v, event);
                  ((TransformListener) detector.listener).onTransform(v, detector);
                  detector.gestureInProgress = true;
                } else {
                  gestureEnded = true;
                }
              } else if (actionId == detector.activeId1) {
                int newMinor = detector.findNewActiveIndex(event, detector.activeId0, actionIndex);
                if (newMinor >= 0) {
                  detector.activeId1 = event.getPointerId(newMinor);
                  detector.active0MostRecent = false;
                  detector.previousEvent = MotionEvent.obtain(event);
                  detector.setContext(v, event);
                  ((TransformListener) detector.listener).onTransform(v, detector);
                  detector.gestureInProgress = true;
                } else {
                  gestureEnded = true;
                }
              }
              // The stored event copy and context are refreshed even when a pointer outside the
              // pair lifted.
              detector.previousEvent.recycle();
              detector.previousEvent = MotionEvent.obtain(event);
              detector.setContext(v, event);
            } else {
              gestureEnded = true;
            }


            //In a pinch we lifted one finger: reset so we don't get a touch offset
            //from the finger we removed
            if (gestureEnded) {

              //End the gesture and keep tracking the remaining pointer
              detector.setContext(v, event);

              // codd is whichever tracked pointer did not lift. Its coordinates are read into
              // focus, then reset clears the pair and codd is restored as primary.
              int codd = detector.activeId0;
              if (actionId == detector.activeId0) codd = detector.activeId1;
              int newPointerIndex = event.findPointerIndex(codd);
              detector.focusX = event.getX(newPointerIndex);
              detector.focusY = event.getY(newPointerIndex);

              detector.reset();
              detector.activeId0 = codd;
              detector.active0MostRecent = true;
            }
          }
        } 
      }
    }
    
    // From here on, code runs on every event. The view must be a RelativeLayout with an ImageView
    // at child 0 and an OverlayImageView at child 1, or the casts throw ClassCastException.
    v.bringToFront();
    RelativeLayout parentView = (RelativeLayout) v;
    OverlayImageView foregroundImageView = (OverlayImageView) parentView.getChildAt(1);
    // Hides the previous selection's border and ends its erase mode before switching layers.
    if (MainActivityold.drawView != null) {
      MainActivityold.drawView.setBorderVisible(false);
      MainActivityold.drawView.setEraseEnabled(false);
    }
    MainActivityold.drawView = foregroundImageView;
    ImageView backgroundImageView = (ImageView) parentView.getChildAt(0);
    // The opacity bar is inverted: progress is max minus imageAlpha, so max 255 and alpha 200 give
    // 55.
    MainActivityold.opacitySeek.setProgress(MainActivityold.opacitySeek.getMax() - MainActivityold.drawView.getImageAlpha());
    MainActivityold.originalBitmap = ((BitmapDrawable) backgroundImageView.getDrawable()).getBitmap();
    // The layer's blur level is stored as a decimal string in the overlay's content description. A
    // null or non-numeric value makes parseInt throw.
    MainActivityold.blurSeek.setProgress(Integer.parseInt((String) foregroundImageView.getContentDescription()));
    MainActivityold.deleteButton.setVisibility(View.VISIBLE);
    MainActivityold.seekRel.setVisibility(View.VISIBLE);
    MainActivityold.seekVisible = Boolean.valueOf(false);
    MainActivityold.backsLayout.setVisibility(View.GONE);
    MainActivityold.backsVisible = Boolean.valueOf(true);
    MainActivityold.clearRel.setVisibility(View.GONE);

    // This second pass over the same event handles single-finger dragging independently of the
    // detector.
    int actionFull = event.getAction();
    int actionMasked = actionFull & MotionEvent.ACTION_MASK;

    switch (actionMasked) {
      case MotionEvent.ACTION_DOWN:
        // For ACTION_DOWN the index bits are 0, so this reads the first pointer.
        final int pointerIndex = (actionFull & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        lastTouchX = event.getX(pointerIndex);
        lastTouchY = event.getY(pointerIndex);
        activePointerId = event.getPointerId(pointerIndex);
        break;

      case MotionEvent.ACTION_MOVE:
        final int activePointerIndex = event.findPointerIndex(activePointerId);
        if (activePointerIndex == -1) break;
        final float x = event.getX(activePointerIndex);
        final float y = event.getY(activePointerIndex);
        // Dragging is suppressed while a pinch is running, since the pinch branch already
        // translates the view. The offset is taken from lastTouchX/Y, which MOVE does not update.
        if (!gestureDetector.gestureInProgress) moveView(v, x - lastTouchX, y - lastTouchY);
        break;

      case MotionEvent.ACTION_UP: case MotionEvent.ACTION_CANCEL:
        activePointerId = -1;
        break;

      case MotionEvent.ACTION_POINTER_UP:
        // pointerId holds the index of the lifting pointer and pointerId2 its id. If the tracked
        // pointer lifts, tracking moves to index 1, or to index 0 when index 0 lifted.
        final int pointerId = (actionFull & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId2 = event.getPointerId(pointerId);
        if (pointerId2 == activePointerId) {
          final int newPointerIndex = (pointerId == 0) ? 1 : 0;
          lastTouchX = event.getX(newPointerIndex);
          lastTouchY = event.getY(newPointerIndex);
          activePointerId = event.getPointerId(newPointerIndex);
        }
      // POINTER_UP falls through to here, which only breaks.
      default:
        break;
    }

    // Returning true consumes every event, so this view keeps receiving the rest of the sequence.
    return true;
  }

  /**
   * mapVectors applies the view matrix's scale and rotation but not its translation, and the
   * result is added to the translation. For example, at scale 2 a 10 px delta moves the view 20
   * px.
   */
  @SuppressLint("NewApi")
  public static void moveView(View view, float dx, float dy) {
    float[] d = new float[] {dx, dy};
    view.getMatrix().mapVectors(d);
    view.setTranslationX(view.getTranslationX() + d[0]);
    view.setTranslationY(view.getTranslationY() + d[1]);
  }
}
