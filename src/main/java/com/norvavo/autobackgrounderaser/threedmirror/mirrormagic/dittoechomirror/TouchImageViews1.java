package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture in the crop dialog (crop_image_touch). The user pinches to zoom it and drags it with
 * one finger to frame it inside crop_image_relative; the dialog's Yes button then snapshots that
 * layout, so what shows inside the box is what is kept.
 */
public class TouchImageViews1 extends ImageView {

	public Matrix imageMatrix = new Matrix();
	public ScaleGestureDetector scaleDetector;
	public PointF lastTouch = new PointF();
	public boolean dragging;

	public TouchImageViews1(Context context) {
		this(context, null);
	}

	public TouchImageViews1(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
	}

	/**
	 * Each new picture, the rotated one included, starts centred and scaled to fit the view.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	/**
	 * Sets the matrix that shows the whole picture centred in the view. Before the first layout
	 * the view has no size; onSizeChanged fits the picture then.
	 */
	public void fitImage() {
		Drawable drawable = getDrawable();
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(imageMatrix);
	}

	/**
	 * A pinch scales the picture around the fingers; one finger drags it. A second finger ends the
	 * drag until the next first touch, so the picture does not jump when a pinch ends.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastTouch.set(event.getX(), event.getY());
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				imageMatrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
				setImageMatrix(imageMatrix);
				lastTouch.set(event.getX(), event.getY());
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return true;
	}

	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
					detector.getFocusX(), detector.getFocusY());
			setImageMatrix(imageMatrix);
			return true;
		}
	}
}
