package app.mirror;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched item view with one finger.
 */
public class TouchHandler implements View.OnTouchListener {
    public ItemTouchCallback callback;
    public float lastRawX;
    public float lastRawY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because the view's own coordinates move with its
        // translation. Every event, DOWN included, records the position, so each move adds only
        // the distance since the last event.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            v.setTranslationX(v.getTranslationX() + event.getRawX() - lastRawX);
            v.setTranslationY(v.getTranslationY() + event.getRawY() - lastRawY);
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        return true;
    }

    /**
     * Set by the item view that owns this handler; it has no methods to call.
     */
    public interface ItemTouchCallback {
    }
}
