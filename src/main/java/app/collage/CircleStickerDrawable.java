/*
 * Draws a circle of the set radius at a fixed center with the caller's paint, then draws the
 * wrapped drawable under the sticker's matrix.
 */
package app.collage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleStickerDrawable extends DrawableSticker {


	public CircleStickerDrawable(Drawable drawable) {
		super(drawable);


	}

	public float radius=30f;
	public float centerX;
	public float centerY;

	public void drawSticker(Canvas canvas, Paint paint) {

			// The circle is drawn before save and concat, so the sticker matrix neither moves nor
			// scales it.
			canvas.drawCircle(centerX,
					centerY
					, radius, paint);

		canvas.save();
		canvas.concat(this.matrix);
		this.drawable.setBounds(this.realBounds);
		this.drawable.draw(canvas);
		canvas.restore();

	}


}
