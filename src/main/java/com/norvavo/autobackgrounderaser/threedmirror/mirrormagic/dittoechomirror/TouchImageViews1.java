package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror;

import android.content.Context;
import android.util.AttributeSet;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.TouchImageView;

/**
 * The picture in the crop dialog (crop_image_touch). The user pinches to zoom it and drags it with
 * one finger to frame it inside crop_image_relative; the dialog's Yes button then snapshots that
 * layout, so what shows inside the box is what is kept.
 */
public class TouchImageViews1 extends TouchImageView {

	/**
	 * The two-argument constructor lets crop_image_touch be inflated from layout XML; all touch
	 * handling comes from TouchImageView.
	 */
	public TouchImageViews1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
