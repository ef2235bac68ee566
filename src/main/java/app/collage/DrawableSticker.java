/*
 * Sticker backed by a Drawable. Its size comes from the drawable's intrinsic width and height, and
 * draw applies the sticker matrix to the canvas before it draws the drawable inside realBounds.
 */
package app.collage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

	public Drawable drawable;
	public Rect realBounds;

	/**
	 * Create a new DrawableSticker object with the
	 * specified Drawable. 
	 * @param drawable the drawable to show
	 */
	public DrawableSticker(Drawable drawable) {
		this.drawable = drawable;
		this.matrix = new Matrix();
		// The drawable must be assigned first, because getWidth and getHeight read it. The bounds
		// are fixed here from the intrinsic size at construction.
		this.realBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
	}

	@Override
	public void draw(Canvas canvas) {
		// save and restore limit the matrix concat to this sticker, so later draws on the same
		// canvas are not transformed by it.
		canvas.save();
		canvas.concat(this.matrix);
		this.drawable.setBounds(this.realBounds);
		this.drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getWidth() {
		return this.drawable.getIntrinsicWidth();
	}

	@Override
	public int getHeight() {
		return this.drawable.getIntrinsicHeight();
	}

	@Override
	public void release() {
		if (this.drawable != null) {
			this.drawable = null;
		}
	}

}
