/*
 * Each click starts a new ProcessImageTask, an inner class created through the
 * RemoveBackgroundActivity given at construction; no task object is reused.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen;

import android.view.View;

/**
 * Done: builds the cut-out and opens the feather screen.
 */
public class SaveClickListener implements View.OnClickListener {
    public final RemoveBackgroundActivity activity;

    public SaveClickListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.new ProcessImageTask().execute();
    }
}
