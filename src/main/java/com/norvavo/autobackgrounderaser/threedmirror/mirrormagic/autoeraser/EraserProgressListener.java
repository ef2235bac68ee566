/*
 * Relays step changes from the eraser canvas to EraserActivity, hiding its offset seek layout on
 * the UI thread when the step equals 5.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser;

import android.view.View;

public class EraserProgressListener implements EraserCanvas.StepListener {
    public final EraserActivity activity;

    public EraserProgressListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStepChanged(final int step) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (step == 5) activity.offsetSeekLayout.setVisibility(View.GONE);
            }
        });
    }
}
