/*
 * Shows GlobalApps.overlayBitmap unchanged in two TouchImageViewStateNine views, with no flipping,
 * composing or rotation applied in this class. onCreateView inflates the layout, loads the bitmap
 * into both views and attaches listeners that pass each view's zoom on to the other. onBitmapReady
 * later replaces the image in both views and relies on onCreateView having assigned them first.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import app.mirror.BitmapComposer;
import app.mirror.BitmapCallback;

@SuppressLint("NewApi")
public class MirrorCollageNineFragment extends Fragment implements BitmapCallback  {

	public TouchImageViewStateNine rightBottomImage;
	public TouchImageViewStateNine leftTopImage;

	@Override
	public void onBitmapReady(Bitmap bitmaps) {
		// The fields are null until onCreateView runs, so a callback arriving before then would
		// throw NullPointerException.
		leftTopImage.setImageBitmap(bitmaps);
		rightBottomImage.setImageBitmap(bitmaps);
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view =layoutinflater.inflate(R.layout.mirror_collage9, viewgroup, false);

		leftTopImage =(TouchImageViewStateNine) view.findViewById(R.id.touch_image_left_top);
		rightBottomImage =(TouchImageViewStateNine) view.findViewById(R.id.touch_image_right_bottom);
		// GlobalApps.overlayBitmap is read only at this point; images that arrive later reach the
		// views through onBitmapReady.
		leftTopImage.setImageBitmap(GlobalApps.overlayBitmap);
		rightBottomImage.setImageBitmap(GlobalApps.overlayBitmap);
		leftTopImage.setOnTouchImageViewListener(new LeftTouchListener());
		rightBottomImage.setOnTouchImageViewListener(new RightTouchListener());
		return view;
	}

	public class LeftTouchListener implements TouchImageViewStateNine.OnTouchImageViewNineListener {

		@Override
		public void onZoomChanged() {
			// Calls BitmapComposer.synchronize, then hands the left-top view to the right-bottom
			// view's setZoom; the right listener mirrors this step.
			BitmapComposer.synchronize();
			rightBottomImage.setZoom(leftTopImage);
		}
	}

	public class RightTouchListener implements TouchImageViewStateNine.OnTouchImageViewNineListener {

		@Override
		public void onZoomChanged() {
			BitmapComposer.synchronize();
			leftTopImage.setZoom(rightBottomImage);
		}
	}


}
