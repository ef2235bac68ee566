/*
 * Shows GlobalApps.overlayBitmap in two touch-zoomable views, with the right one turned about its
 * vertical axis so that it appears mirrored, next to an ImageView holding a shape drawable chosen
 * from ShapeAdapter.currentFragmentTag. onCreateView inflates the layout, loads the bitmap into
 * both views, sets the rotation, links their zoom through the two listener classes and finally
 * picks the shape. onBitmapReady later replaces the image in both views without composing or
 * flipping it. The shape is chosen once, when the view is created, so a tag changed afterwards is
 * not seen until onCreateView runs again.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import app.mirror.BitmapComposer;
import app.mirror.BitmapCallback;
import app.mirror.ShapeAdapter;

@SuppressLint("NewApi")
public class ShapeCollageOneFragment extends Fragment implements BitmapCallback  {

	/**
	 * Both are assigned in onCreateView; before that, onBitmapReady and the listeners would hit
	 * null fields.
	 */
	public TouchImageViewState leftImage,rightImage;
	/**
	 * Holds the shape drawable; when no tag matches, it keeps whatever image the layout gives it.
	 */
	public ImageView mainShapeImage;

	@Override
	public void onBitmapReady(Bitmap bitmaps) {

		// The delivered bitmap goes into both views as it is; the right view's Y rotation set in
		// onCreateView is what makes it look mirrored.
		leftImage.setImageBitmap(bitmaps);
		rightImage.setImageBitmap(bitmaps);
	}


	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view =layoutinflater.inflate(R.layout.mirror_collage1_shape, viewgroup, false);
		leftImage =(TouchImageViewState) view.findViewById(R.id.touch_image_left);
		rightImage =(TouchImageViewState) view.findViewById(R.id.touch_image_right);
		mainShapeImage =(ImageView) view.findViewById(R.id.imageViewMainShape);

		leftImage.setImageBitmap(GlobalApps.overlayBitmap);
		rightImage.setImageBitmap(GlobalApps.overlayBitmap);
		// A Y rotation of -180 turns the right view left to right; if the layout already gives it
		// -180, it is reset to 0 instead, so the result depends on the starting value read here.
		rightImage.setRotationY(rightImage.getRotationY() == -180 ? 0 :-180);
		leftImage.setOnTouchImageViewListener(new LeftTouchListener());
		rightImage.setOnTouchImageViewListener(new RightTouchListener());

		// odd tags select the shape overlay for this layout
		if(ShapeAdapter.currentFragmentTag.equals("1")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_1);
		}else if(ShapeAdapter.currentFragmentTag.equals("3")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_2);
		}else if(ShapeAdapter.currentFragmentTag.equals("5")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_3);
		}else if(ShapeAdapter.currentFragmentTag.equals("7")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_4);
		}else if(ShapeAdapter.currentFragmentTag.equals("9")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_5);
		}else if(ShapeAdapter.currentFragmentTag.equals("11")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_6);
		}else if(ShapeAdapter.currentFragmentTag.equals("13")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_7);
		}else if(ShapeAdapter.currentFragmentTag.equals("15")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_8);
		}else if(ShapeAdapter.currentFragmentTag.equals("17")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_9);
		}else if(ShapeAdapter.currentFragmentTag.equals("19")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_10);
		}else if(ShapeAdapter.currentFragmentTag.equals("21")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_11);
		}else if(ShapeAdapter.currentFragmentTag.equals("23")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_12);
		}else if(ShapeAdapter.currentFragmentTag.equals("25")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_13);
		}else if(ShapeAdapter.currentFragmentTag.equals("27")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_14);
		}else if(ShapeAdapter.currentFragmentTag.equals("29")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_15);
		}else if(ShapeAdapter.currentFragmentTag.equals("31")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_16);
		}else if(ShapeAdapter.currentFragmentTag.equals("33")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_17);
		}else if(ShapeAdapter.currentFragmentTag.equals("35")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_18);
		}else if(ShapeAdapter.currentFragmentTag.equals("37")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_19);
		}else if(ShapeAdapter.currentFragmentTag.equals("39")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_20);
		}else if(ShapeAdapter.currentFragmentTag.equals("41")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_21);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("43")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_22);
		}else if(ShapeAdapter.currentFragmentTag.equals("45")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_23);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("47")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_24);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("49")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_25);
		}else if(ShapeAdapter.currentFragmentTag.equals("51")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_26);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("53")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_27);
		}

		// The returned view carries the listeners and the shape set above; nothing later in this
		// class changes the shape.
		return view;
	}

	public class LeftTouchListener implements TouchImageViewState.OnTouchImageViewListener{

		@Override
		public void onZoomChanged() {
			// Calls BitmapComposer.synchronize, then hands the left view to the right view's
			// setZoom so that the right view follows it.
			BitmapComposer.synchronize();
			rightImage.setZoom(leftImage);
		}
	}

	public class RightTouchListener implements TouchImageViewState.OnTouchImageViewListener{

		@Override
		public void onZoomChanged() {
			BitmapComposer.synchronize();
			// The reverse of LeftTouchListener: the right view is handed to the left view's
			// setZoom after synchronize.
			leftImage.setZoom(rightImage);
		}
	}


}
