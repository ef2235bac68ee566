/*
 * Hides the activity's overlay while the attached view is pressed and shows it again on release.
 */
package app.obvofen.ui;

import android.view.MotionEvent;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;

public class PressHoldListener implements View.OnTouchListener {
    public final RemoveBackgroundActivity activity;
    public PressHoldListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activity.hideOverlay();
                break;

            case MotionEvent.ACTION_UP:
                activity.showOverlay();
                break;
        }
        // Returning true consumes ACTION_DOWN, which lets the ACTION_UP of the same gesture reach
        // this listener.
        return true;
    }
}
