/*
 * Adds nothing to TouchImageViewState: zooming, dragging and copying another pane's state all come
 * from the parent class.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable pane of mirror_collage9 and mirror_collage12.
 */
public class TouchImageViewStateNine extends TouchImageViewState {

    /**
     * Declares no methods, so implementing it means implementing onZoomChanged, and
     * setOnTouchImageViewListener accepts it.
     */
    public interface OnTouchImageViewNineListener extends OnTouchImageViewListener {
    }

    public TouchImageViewStateNine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
