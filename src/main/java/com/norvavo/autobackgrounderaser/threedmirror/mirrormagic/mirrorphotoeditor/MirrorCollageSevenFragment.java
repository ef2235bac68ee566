/*
 * Shows a mirrored collage in which two touch-zoomable views share one picture, built by passing
 * the source first and its horizontally flipped version second to BitmapComposer.compose.
 * onCreateView builds the picture from GlobalApps.overlayBitmap, tilts the left-top view and links
 * the zoom of both views. onBitmapReady rebuilds the picture from each delivered bitmap, relying
 * on the view fields that onCreateView set. The paired listener classes carry a zoom change in
 * either view over to the other.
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
public class MirrorCollageSevenFragment extends Fragment implements BitmapCallback  {

	public TouchImageViewState rightBottomImage;
	public TouchImageViewState leftTopImage;


	@Override
	public void onBitmapReady(Bitmap bitmaps) {
		// compose receives the delivered image first and the flipped image second; swapping the
		// arguments would change which side of the result is mirrored.
		bitmaps = BitmapComposer.compose(bitmaps, flipBitmap(bitmaps, 1));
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
		// Any direction other than 1 or 2 leaves the identity matrix in place, so the result is
		// unflipped; true requests filtering when pixels are transformed.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view =layoutinflater.inflate(R.layout.mirror_collage7, viewgroup, false);

		leftTopImage =(TouchImageViewState) view.findViewById(R.id.touch_image_left_top);
		rightBottomImage =(TouchImageViewState) view.findViewById(R.id.touch_image_right_bottom);
		// GlobalApps.overlayBitmap must be non-null here, because flipBitmap reads its width and
		// height before anything is composed.
		Bitmap b = BitmapComposer.compose(GlobalApps.overlayBitmap,flipBitmap(GlobalApps.overlayBitmap, 1));
		leftTopImage.setImageBitmap(b);
		rightBottomImage.setImageBitmap(b);
		// The condition reads the right-bottom view's Y rotation: -180 gives the left-top view an
		// X rotation of 0, any other value gives -180, flipping it upside down.
		leftTopImage.setRotationX(rightBottomImage.getRotationY() == -180 ? 0 :-180);
		leftTopImage.setOnTouchImageViewListener(new LeftTouchListener());
		rightBottomImage.setOnTouchImageViewListener(new RightTouchListener());
		return view;
	}

	public class LeftTouchListener implements TouchImageViewState.OnTouchImageViewListener{

		@Override
		public void onZoomChanged() {
			// Runs BitmapComposer.synchronize, then hands the left-top view to the right-bottom
			// view's setZoom; RightTouchListener does the reverse.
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
