package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser;

import android.view.MotionEvent;
import android.view.View;

import app.collage.TransformTouchListener;

/**
 * Moves, pinch-zooms and turns the view it is set on while enabled; when not enabled it takes no
 * touches.
 */
public class ConsumeTouchListener extends TransformTouchListener {
    public boolean enabled;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While disabled, super.onTouch is never called, and returning false lets the touch go on
        // to the views behind.
        return enabled && super.onTouch(v, event);
    }
}
