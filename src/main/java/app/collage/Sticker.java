/*
 * Base for items drawn through a Matrix. Subclasses supply draw and their intrinsic size, and the
 * base maps the item's corners and centre through the matrix into canvas coordinates. The base
 * constructor leaves matrix null, so a subclass must assign it before any mapping call.
 */
package app.collage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public abstract class Sticker {

	public Matrix matrix;
	public float[] matrixValues = new float[9];

	/**
	 * When true, getMappedCorners swaps the left and right corners so that the corner order
	 * follows the mirrored image.
	 */
	public boolean flipped;

	public Sticker() {

	}

	public abstract void draw(Canvas canvas);

	public abstract int getWidth();

	public abstract int getHeight();

	/**
	 * Returns four corners as x,y pairs, before mapping: top-left, top-right, bottom-left,
	 * bottom-right. For example, a 100x50 sticker with an identity matrix gives 0,0 100,0 0,50
	 * 100,50; when flipped it gives 100,0 0,0 100,50 0,50.
	 */
	public float[] getMappedCorners() {
		float[] dst = new float[8];
		final Matrix mm = this.matrix;
		boolean f = this.flipped;
		float[] point = new float[8];
		if (!f) {
			point[0] = 0;
			point[1] = 0;
			point[2] = this.getWidth();
			point[3] = 0;
			point[4] = 0;
			point[5] = this.getHeight();
			point[6] = this.getWidth();
			point[7] = this.getHeight();
		} else {
			point[0] = this.getWidth();
			point[1] = 0;
			point[2] = 0;
			point[3] = 0;
			point[4] = this.getWidth();
			point[5] = this.getHeight();
			point[6] = 0;
			point[7] = this.getHeight();
		}
		mm.mapPoints(dst, point);
		return dst;
	}

	public PointF getCenter() {
		// This uses integer division, so a width of 101 gives a centre x of 50, not 50.5.
		return new PointF(this.getWidth() / 2, this.getHeight() / 2);
	}

	public PointF getMappedCenter() {
		PointF center = this.getCenter();
		float[] point = new float[2];
		point[0] = center.x;
		point[1] = center.y;
		float[] mapped = new float[2];
		// Maps the local centre through the current matrix to get the centre's position on the
		// canvas.
		this.matrix.mapPoints(mapped, point);
		return new PointF(mapped[0], mapped[1]);
	}

	public void release() {
		// do nothing in base class
	}

}
