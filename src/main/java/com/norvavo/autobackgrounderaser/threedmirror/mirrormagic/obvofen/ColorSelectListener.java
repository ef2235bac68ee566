package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen;

/**
 * Shows a colour picked in the background list behind the cut-out, as a preview; the saved result
 * keeps its transparent background.
 */
public class ColorSelectListener {
    public final RemoveBackgroundActivity activity;

    public ColorSelectListener(RemoveBackgroundActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the view behind the image takes the colour. The bitmap is untouched, and the last pick
     * stays until the next one.
     */
    public void onColorSelected(int color) {
        activity.transparentBackground.setBackgroundColor(color);
    }
}
