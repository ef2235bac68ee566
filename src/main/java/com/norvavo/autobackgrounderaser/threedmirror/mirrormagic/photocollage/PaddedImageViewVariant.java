package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view with a padding of 8 pixels on every side.
 */
public class PaddedImageViewVariant extends ImageView{
    /**
     * Calls constructor of super class.
     * @see {@link ImageView#ImageView(Context, AttributeSet, int)}
     *
     * @param context the context to show this Custom Image View type
     * @param attrs the attributes that describes this Image View.
     */
    public PaddedImageViewVariant(Context context, AttributeSet attrs) {
        // Passing 0 as the style attribute means no default ImageView style theme attribute is
        // applied; only the XML attrs count.
        super(context, attrs, 0);
        // Padding is in raw pixels, not dp, and overrides any XML padding since it runs after the
        // super constructor reads attrs.
        this.setPadding(8, 8, 8, 8);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
