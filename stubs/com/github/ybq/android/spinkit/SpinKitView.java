// Stand-in for com.github.ybq.android.spinkit.SpinKitView (SpinKit 1.4.0, served only by JitPack): the
// real view is a ProgressBar whose indeterminate drawable is one of SpinKit's animated sprites. Here it is
// a plain ProgressBar that shows whatever sprite the app sets on it.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    /**
     * SpinKit's style and colour attributes are not read here, so no sprite is set.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
