package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable pane of the side-by-side layouts (mirror_collage10, 13 and 14); it takes its
 * listener type, OnTouchImageViewListener, from TouchImageViewState.
 */
public class TouchImageViewStateHoriz extends TouchImageViewState {

    /**
     * The two-argument constructor lets the layouts inflate it from XML.
     */
    public TouchImageViewStateHoriz(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
