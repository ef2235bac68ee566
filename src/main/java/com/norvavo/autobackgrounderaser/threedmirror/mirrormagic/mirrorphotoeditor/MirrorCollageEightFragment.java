/*
 * Shows a mirrored collage in which two touch-zoomable views hold the same picture, built by
 * passing a horizontally flipped version of the source first and the source itself second to
 * BitmapComposer.compose. onCreateView builds that picture from GlobalApps.overlayBitmap, finds
 * both views, tilts the left-top one and links their zoom. onBitmapReady rebuilds the picture from
 * each newly delivered bitmap, so it relies on onCreateView having already assigned both view
 * fields. The two inner listener classes pass a zoom change in either view on to the other.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import app.mirror.BitmapComposer;
import app.mirror.BitmapCallback;

@SuppressLint("NewApi")
public class MirrorCollageEightFragment extends Fragment implements BitmapCallback  {

	/**
	 * Both fields stay null until onCreateView assigns them, so onBitmapReady and the listeners
	 * must not run before the view is created.
	 */
	public TouchImageViewState rightBottomImage;
	public TouchImageViewState leftTopImage;


	@Override
	public void onBitmapReady(Bitmap bitmaps) {

		// compose takes its inputs in order; here the flipped image goes first and the delivered
		// one second, and the result replaces the parameter before both views receive it.
		bitmaps = BitmapComposer.compose(flipBitmap(bitmaps, 1),bitmaps);
		leftTopImage.setImageBitmap(bitmaps);
		rightBottomImage.setImageBitmap(bitmaps);
	}

	// direction 1 mirrors horizontally, 2 mirrors vertically
	public static Bitmap flipBitmap(Bitmap bitmap, int direction)
	{
		Matrix matrix = new Matrix();
		if (direction == 1)
		{
			matrix.preScale(-1, 1);
		}
		else if (direction == 2)
		{
			matrix.preScale(1, -1);
		}
		// A direction other than 1 or 2 leaves the matrix at identity, so the bitmap comes back
		// unflipped; the final true asks for filtering when the matrix transforms pixels.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view =layoutinflater.inflate(R.layout.mirror_collage8, viewgroup, false);

		leftTopImage =(TouchImageViewState) view.findViewById(R.id.touch_image_left_top);
		rightBottomImage =(TouchImageViewState) view.findViewById(R.id.touch_image_right_bottom);
		Bitmap b = BitmapComposer.compose( flipBitmap(GlobalApps.overlayBitmap, 1),GlobalApps.overlayBitmap);
		leftTopImage.setImageBitmap(b);
		rightBottomImage.setImageBitmap(b);
		// The test reads the right-bottom view's Y rotation, not the left-top view's own: -180
		// there gives the left-top view an X rotation of 0, any other value gives -180, turning it
		// upside down about its horizontal axis.
		leftTopImage.setRotationX(rightBottomImage.getRotationY() == -180 ? 0 :-180);
		leftTopImage.setOnTouchImageViewListener(new LeftTouchListener());
		rightBottomImage.setOnTouchImageViewListener(new RightTouchListener());
		return view;
	}

	public class LeftTouchListener implements TouchImageViewState.OnTouchImageViewListener{

		/**
		 * A zoom in the left-top view calls BitmapComposer.synchronize and then hands the left-top
		 * view to the right-bottom view's setZoom; RightTouchListener does the same in the
		 * opposite direction.
		 */
		@Override
		public void onZoomChanged() {
			BitmapComposer.synchronize();
			rightBottomImage.setZoom(leftTopImage);
		}
	}

	public class RightTouchListener implements TouchImageViewState.OnTouchImageViewListener{

		@Override
		public void onZoomChanged() {
			BitmapComposer.synchronize();
			leftTopImage.setZoom(rightBottomImage);
		}
	}


}
