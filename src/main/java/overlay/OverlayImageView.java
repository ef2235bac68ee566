package overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;

import java.util.ArrayList;
import java.util.List;

/**
 * One overlay layer of the blend screen. It shows an editable copy of the bitmap it is given, and
 * while erasing is on, a finger stroke clears the pixels under it. Each finished stroke is kept
 * with its width in dp, so undo and redo can rebuild the image from baseBitmap.
 */
public class OverlayImageView extends ImageView {
	/**
	 * When false, onTouchEvent returns false and the touch goes on to the parent layer.
	 */
	public boolean clearEnabled;
	/** The bitmap as given, before any stroke was erased from it. */
	public Bitmap baseBitmap;
	/** Index of the last stroke shown; -1 when none is. */
	public int historyIndex = -1;
	/**
	 * paths and strokeWidths are parallel lists, always added to and trimmed together. Entries
	 * past historyIndex are undone strokes kept for redo.
	 */
	public List<Path> paths = new ArrayList<>();
	public List<Integer> strokeWidths = new ArrayList<>();
	public Path currentPath = new Path();
	public Paint drawPaint = new Paint();
	/**
	 * Draws on the copy shown on screen. It is set only in setImageBitmap, so erasing needs a
	 * bitmap set first.
	 */
	public Canvas drawCanvas;
	public boolean borderVisible;
	public Paint borderPaint = new Paint();
	/**
	 * Width in dp of the stroke in progress, taken at ACTION_DOWN so moving the bar mid-stroke
	 * leaves it unchanged.
	 */
	public int currentWidth;

	public OverlayImageView(Context context) {
		super(context);
		drawPaint.setAntiAlias(true);
		drawPaint.setStyle(Paint.Style.STROKE);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		drawPaint.setStrokeCap(Paint.Cap.ROUND);
		// CLEAR makes the pixels under the stroke transparent instead of painting a colour.
		drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(dpToPx(context, 2));
	}

	/**
	 * Shows a mutable copy of the bitmap, which the erase strokes draw on; the bitmap itself is
	 * kept unchanged as baseBitmap. A new bitmap (a softness change) gets the strokes up to
	 * historyIndex replayed on it; undo and redo pass baseBitmap back and replay them themselves.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		// Compared by reference: only the same object counts as undo or redo.
		boolean replay = bm != baseBitmap;
		baseBitmap = bm;
		// A Canvas needs a mutable bitmap, and ARGB_8888 has the alpha channel that the cleared
		// pixels need.
		Bitmap copy = bm.copy(Bitmap.Config.ARGB_8888, true);
		drawCanvas = new Canvas(copy);
		// Stops at historyIndex, so undone strokes stay off the new bitmap.
		for (int i = 0; replay && i <= historyIndex; i++) {
			// Widths are kept in dp and turned into pixels only here, at the current density.
			drawPaint.setStrokeWidth(dpToPx(getContext(), strokeWidths.get(i)));
			drawCanvas.drawPath(paths.get(i), drawPaint);
		}
		super.setImageBitmap(copy);
	}

	public void setEraseEnabled(boolean enabled) {
		clearEnabled = enabled;
	}

	public void setBorderVisible(boolean visible) {
		borderVisible = visible;
		invalidate();
	}

	/**
	 * For example, at density 2, 10 dp gives 20 px.
	 */
	public float dpToPx(Context context, int dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (borderVisible) {
			// The stroke is centred on the view's edges, so only its inner half shows.
			canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
		}
	}

	/**
	 * While erasing, the stroke follows the finger in bitmap coordinates with the width of the
	 * clear bar; lifting the finger drops any undone strokes and records this one. Otherwise the
	 * touch is left to the layer, which moves it.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clearEnabled) {
			return false;
		}
		// Touch points are in view space. The image matrix maps bitmap to view, so its inverse
		// gives bitmap pixels. The stroke width is in bitmap pixels too, so it looks wider on
		// screen when the image is scaled up.
		float[] point = {event.getX(), event.getY()};
		Matrix inverse = new Matrix();
		// If the matrix cannot be inverted, invert leaves inverse as identity and points stay in
		// view space.
		getImageMatrix().invert(inverse);
		inverse.mapPoints(point);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				currentWidth = MainActivityold.clearSeek.getProgress();
				drawPaint.setStrokeWidth(dpToPx(getContext(), currentWidth));
				currentPath = new Path();
				currentPath.moveTo(point[0], point[1]);
				// A tap without a move still clears a dot.
				currentPath.lineTo(point[0] + 0.1f, point[1]);
				drawCanvas.drawPath(currentPath, drawPaint);
				break;
			case MotionEvent.ACTION_MOVE:
				currentPath.lineTo(point[0], point[1]);
				drawCanvas.drawPath(currentPath, drawPaint);
				break;
			case MotionEvent.ACTION_UP:
				currentPath.lineTo(point[0], point[1]);
				drawCanvas.drawPath(currentPath, drawPaint);
				// A new stroke after undo drops the redo tail, so history stays a single line.
				while (paths.size() > historyIndex + 1) {
					paths.remove(paths.size() - 1);
					strokeWidths.remove(strokeWidths.size() - 1);
				}
				paths.add(currentPath);
				strokeWidths.add(currentWidth);
				historyIndex = paths.size() - 1;
				// The recorded path is now held in paths, so later moves must not extend it.
				currentPath = new Path();
				break;
			default:
				break;
		}
		invalidate();
		// Consuming the DOWN is what makes MOVE and UP come to this view.
		return true;
	}
}
