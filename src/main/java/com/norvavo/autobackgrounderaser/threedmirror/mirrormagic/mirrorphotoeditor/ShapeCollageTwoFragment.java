/*
 * Shows GlobalApps.overlayBitmap in two touch-zoomable views, with the left one turned about its
 * vertical axis so that it appears mirrored, next to an ImageView holding a shape drawable
 * selected by ShapeAdapter.currentFragmentTag. onCreateView inflates the layout, fills both views,
 * applies the rotation, links their zoom through the two listener classes and then picks the
 * shape. onBitmapReady replaces the image in both views later without altering it. The shape is
 * read only while the view is being created, so a tag change afterwards needs onCreateView to run
 * again before it shows.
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
public class ShapeCollageTwoFragment extends Fragment implements BitmapCallback  {

	/**
	 * These stay null until onCreateView assigns them; onBitmapReady and both listeners rely on
	 * that having happened.
	 */
	public TouchImageViewState leftImage,rightImage;
	/**
	 * Receives the chosen shape drawable; an unmatched tag leaves the image the layout gave it.
	 */
	public ImageView mainShapeImage;

	@Override
	public void onBitmapReady(Bitmap bitmaps) {

		// Both views get the delivered bitmap unchanged; the mirrored look comes only from the
		// left view's Y rotation set at creation.
		leftImage.setImageBitmap(bitmaps);
		rightImage.setImageBitmap(bitmaps);
	}


	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view =layoutinflater.inflate(R.layout.mirror_collage2_shape, viewgroup, false);
		leftImage =(TouchImageViewState) view.findViewById(R.id.touch_image_left);
		rightImage =(TouchImageViewState) view.findViewById(R.id.touch_image_right);
		mainShapeImage =(ImageView) view.findViewById(R.id.imageViewMainShape);

		leftImage.setImageBitmap(GlobalApps.overlayBitmap);
		rightImage.setImageBitmap(GlobalApps.overlayBitmap);
		// The rotation goes to the left view here: a starting Y rotation of -180 becomes 0, any
		// other value becomes -180, flipping the view left to right.
		leftImage.setRotationY(leftImage.getRotationY() == -180 ? 0 :-180);
		leftImage.setOnTouchImageViewListener(new LeftTouchListener());
		rightImage.setOnTouchImageViewListener(new RightTouchListener());

		// even tags select the shape overlay for this layout
		if(ShapeAdapter.currentFragmentTag.equals("2")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_1);
		}else if(ShapeAdapter.currentFragmentTag.equals("4")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_2);
		}else if(ShapeAdapter.currentFragmentTag.equals("6")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_3);
		}else if(ShapeAdapter.currentFragmentTag.equals("8")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_4);
		}else if(ShapeAdapter.currentFragmentTag.equals("10")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_5);
		}else if(ShapeAdapter.currentFragmentTag.equals("12")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_6);
		}else if(ShapeAdapter.currentFragmentTag.equals("14")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_7);
		}else if(ShapeAdapter.currentFragmentTag.equals("16")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_8);
		}else if(ShapeAdapter.currentFragmentTag.equals("18")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_9);
		}else if(ShapeAdapter.currentFragmentTag.equals("20")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_10);
		}else if(ShapeAdapter.currentFragmentTag.equals("22")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_11);
		}else if(ShapeAdapter.currentFragmentTag.equals("24")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_12);
		}else if(ShapeAdapter.currentFragmentTag.equals("26")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_13);
		}else if(ShapeAdapter.currentFragmentTag.equals("28")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_14);
		}else if(ShapeAdapter.currentFragmentTag.equals("30")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_15);
		}else if(ShapeAdapter.currentFragmentTag.equals("32")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_16);
		}else if(ShapeAdapter.currentFragmentTag.equals("34")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_17);
		}else if(ShapeAdapter.currentFragmentTag.equals("36")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_18);
		}else if(ShapeAdapter.currentFragmentTag.equals("38")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_19);
		}else if(ShapeAdapter.currentFragmentTag.equals("40")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_20);
		}else if(ShapeAdapter.currentFragmentTag.equals("42")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_21);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("44")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_22);
		}else if(ShapeAdapter.currentFragmentTag.equals("46")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_23);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("48")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_24);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("50")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_25);
		}else if(ShapeAdapter.currentFragmentTag.equals("52")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_26);
		}
		else if(ShapeAdapter.currentFragmentTag.equals("54")) {
			mainShapeImage.setImageResource(R.drawable.shape_3d_27);
		}


		// No later step in this class changes the shape chosen above.
		return view;
	}

	public class LeftTouchListener implements TouchImageViewState.OnTouchImageViewListener{

		@Override
		public void onZoomChanged() {
			BitmapComposer.synchronize();
			// Runs BitmapComposer.synchronize, then hands the left view to the right view's
			// setZoom so that the right view follows the left one.
			rightImage.setZoom(leftImage);
		}
	}

	public class RightTouchListener implements TouchImageViewState.OnTouchImageViewListener{

		@Override
		public void onZoomChanged() {
			BitmapComposer.synchronize();
			// Mirrors LeftTouchListener: after synchronize, the right view is handed to the left
			// view's setZoom.
			leftImage.setZoom(rightImage);
		}
	}


}
