// Stand-in for com.google.android.gms.ads.nativead.MediaView: an empty FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.signals.dn;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the content, unlike the SDK's MediaView, which displays it.
     */
    public void setMediaContent(dn content) {}
}
