package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.autoeraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The manual eraser's canvas. It shows the imported image at its own size (one view pixel is one
 * bitmap pixel) and edits a copy of baseBitmap with the touch tools: mode 1 erases along the
 * finger, 4 restores baseBitmap's pixels, 2 (auto) clears the area of similar colour around a tap,
 * 3 (lasso) clears inside or outside a drawn outline, 0 (zoom) draws nothing. The drawing point
 * sits offset pixels above the finger.
 *
 * Every finished stroke, tap or outline is one step: undoStack holds each step's path and
 * redoStack its settings, in step order. historyIndex is the last applied step (-1: none), so the
 * steps after it are the ones redo can bring back; applyHistoryStep replays steps 0..historyIndex
 * on a fresh copy of baseBitmap.
 */
public class EraserCanvas extends ImageView {

    /** Threshold of the auto tool: the largest difference of red, green or blue still cleared. */
    public static int defaultThreshold = 30;

    /**
     * Never drawn into: every replay starts from a copy of it, and the restore tool reads its
     * pixels.
     */
    public Bitmap baseBitmap;
    public Bitmap workingBitmap;
    // The image before the current auto step, which ThresholdTask redoes with a new threshold.
    public Bitmap sourceImage;
    /**
     * Always the same size as redoStack. Entries after historyIndex are the steps redo can bring
     * back.
     */
    public ArrayList<Path> undoStack = new ArrayList<>();
    public ArrayList<Step> redoStack = new ArrayList<>();
    public int historyIndex = -1;
    /**
     * True from a down until the up or cancel. onDraw shows the cursor only then.
     */
    public boolean isBusy;
    /**
     * Cleared when a ThresholdTask finishes.
     */
    public boolean isThresholdRunning;
    public boolean drawEnabled = true;
    public boolean insideCut = true;
    public int mode = 1;
    /**
     * In screen pixels. It is divided by scale wherever it is used on the bitmap.
     */
    public int offset;
    public int radius = 30;
    public float scale = 1.0f;
    public float fingerX;
    public float fingerY;
    public Path currentPath;
    public Paint cursorPaint;
    public ProgressDialog progressDialog;
    public EraseProgressListener progressListener;
    public StepListener stepListener;

    public interface StepListener {
        void onStepChanged(int step);
    }

    public interface EraseProgressListener {
        void onUndoStateChanged(boolean available, int count);

        void onRedoStateChanged(boolean available, int count);
    }

    /** The settings of one step; its path is at the same index in undoStack. */
    public static class Step {
        public int mode;
        public float strokeWidth;
        public float x;
        public float y;
        public int threshold;
        public boolean insideCut;
    }

    public EraserCanvas(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(new Matrix());
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3.0f);
    }

    /**
     * The first bitmap set becomes baseBitmap, the image every replay starts from; setting
     * baseBitmap again puts the image back to it. Edits go to a copy.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Only the first non-null bitmap becomes baseBitmap. Later calls with another bitmap show
        // that bitmap and leave workingBitmap as it was.
        if (baseBitmap == null) {
            baseBitmap = bitmap;
        }
        if (bitmap != null && bitmap == baseBitmap) {
            // A mutable copy, so Canvas and setPixels can edit it while baseBitmap stays
            // untouched.
            workingBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap = workingBitmap;
        }
        super.setImageBitmap(bitmap);
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    public void setMODE(int mode) {
        this.mode = mode;
        currentPath = null;
    }

    public void setInsideCut(boolean insideCut) {
        this.insideCut = insideCut;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        defaultThreshold = threshold;
    }

    /** The layout's zoom; strokes keep their size on screen, so they get thinner in the bitmap. */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public Bitmap getFinalBitmap() {
        if (workingBitmap == null) {
            return null;
        }
        return workingBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Rebuilds the image from baseBitmap with the steps 0..historyIndex and shows it. */
    public void applyHistoryStep() {
        Bitmap bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        sourceImage = null;
        // The size check keeps a historyIndex past the end from reading outside the lists.
        for (int i = 0; i <= historyIndex && i < undoStack.size(); i++) {
            Step step = redoStack.get(i);
            // Only the last applied step, if it is an auto step, keeps the image before it, so
            // ThresholdTask can redo that step alone.
            if (step.mode == 2 && i == historyIndex) {
                sourceImage = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            drawStep(bitmap, undoStack.get(i), step);
        }
        workingBitmap = bitmap;
        super.setImageBitmap(workingBitmap);
    }

    public void drawStep(Bitmap bitmap, Path path, Step step) {
        if (step.mode == 2) {
            // The auto step uses only its tap point and ignores the path. The cast truncates, so
            // 10.9 becomes pixel 10.
            clearSimilar(bitmap, (int) step.x, (int) step.y, step.threshold);
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (step.mode == 3) {
            // The outline is filled: inside cut clears what it encloses, outside cut the rest.
            Path area = new Path(path);
            // Joins the last point back to the first, so an open finger outline still encloses an
            // area.
            area.close();
            // INVERSE_WINDING fills everything outside the outline, so outside cut clears the rest
            // of the image.
            area.setFillType(step.insideCut ? Path.FillType.WINDING : Path.FillType.INVERSE_WINDING);
            paint.setStyle(Paint.Style.FILL);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(area, paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Already in bitmap pixels; newStep divides by scale.
        paint.setStrokeWidth(step.strokeWidth);
        if (step.mode == 4) {
            // SRC writes baseBitmap's own pixels under the stroke, alpha included.
            paint.setShader(new BitmapShader(baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Clears the pixels joined to (x, y) whose red, green and blue each differ from that pixel's
     * by at most threshold. Already transparent pixels stop the fill.
     */
    public static void clearSimilar(Bitmap bitmap, int x, int y, int threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A tap outside the bitmap clears nothing, but addStep still records it as a step.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        // Three arrays of width*height are allocated per call. A 1000x1000 image takes about 4 MB
        // of ints, another 4 MB for the stack and 1 MB of flags.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int seed = pixels[y * width + x];
        // Tapping a pixel that is already transparent clears nothing.
        if (Color.alpha(seed) == 0) {
            return;
        }
        boolean[] seen = new boolean[width * height];
        // This size is enough, because seen lets each pixel be pushed at most once.
        int[] stack = new int[width * height];
        int top = 0;
        stack[top++] = y * width + x;
        seen[y * width + x] = true;
        while (top > 0) {
            int index = stack[--top];
            // The neighbours are compared with seed, not with this pixel, so clearing it first
            // changes no decision.
            pixels[index] = 0;
            int px = index % width;
            int py = index / width;
            // Four neighbours only, no diagonals. -1 marks a side outside the image; checking px
            // keeps a row's last pixel from joining the next row's first.
            int[] next = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1,
                    py > 0 ? index - width : -1, py < height - 1 ? index + width : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n] && isSimilar(pixels[n], seed, threshold)) {
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static boolean isSimilar(int color, int seed, int threshold) {
        // Alpha matters only when it is zero. Example: seed (200,100,50) at threshold 30 clears
        // (225,75,80) but not (231,100,50).
        return Color.alpha(color) != 0
                && Math.abs(Color.red(color) - Color.red(seed)) <= threshold
                && Math.abs(Color.green(color) - Color.green(seed)) <= threshold
                && Math.abs(Color.blue(color) - Color.blue(seed)) <= threshold;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With drawing off (zoom) the touch goes on to the layout behind, which pans and zooms.
        if (!drawEnabled || mode == 0 || workingBitmap == null) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        float x = fingerX;
        // The view is zoomed by scale, so screen pixels shrink. Offset 100 at scale 2 puts the
        // point 50 bitmap pixels above the finger.
        float y = fingerY - offset / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isBusy = true;
                currentPath = new Path();
                currentPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move without a down on this canvas is ignored. setMODE also clears the path
                // mid-stroke, which ends up here.
                if (currentPath == null) {
                    break;
                }
                currentPath.lineTo(x, y);
                // Auto and lasso draw nothing until the finger lifts; onDraw shows the lasso
                // outline meanwhile.
                if (mode == 1 || mode == 4) {
                    // The stroke so far is drawn again on every move; erasing and restoring the
                    // same pixels twice gives the same image.
                    drawStep(workingBitmap, currentPath, newStep());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath == null) {
                    break;
                }
                currentPath.lineTo(x, y);
                Step step = newStep();
                // For an auto step the lift point is the tap point.
                step.x = x;
                step.y = y;
                addStep(currentPath, step);
                currentPath = null;
                isBusy = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                isBusy = false;
                break;
        }
        invalidate();
        return true;
    }

    public Step newStep() {
        Step step = new Step();
        step.mode = mode;
        // radius is in screen pixels. Radius 30 at scale 2 gives a stroke 30 bitmap pixels wide,
        // so it still looks 60 wide on screen.
        step.strokeWidth = radius * 2 / scale;
        // Read from the static value, which every canvas shares.
        step.threshold = defaultThreshold;
        step.insideCut = insideCut;
        return step;
    }

    /** Drops the steps redo could still bring back, applies the new one and reports it. */
    public void addStep(Path path, Step step) {
        // A new step after some undos throws away the undone steps for good.
        while (undoStack.size() > historyIndex + 1) {
            undoStack.remove(undoStack.size() - 1);
            redoStack.remove(redoStack.size() - 1);
        }
        // Copied before drawing, so sourceImage is the image before this auto step.
        sourceImage = step.mode == 2 ? workingBitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
        // For erase and restore the stroke was already drawn while moving; drawing it again gives
        // the same image.
        drawStep(workingBitmap, path, step);
        undoStack.add(path);
        redoStack.add(step);
        historyIndex++;
        if (progressListener != null) {
            // The count is the number of applied steps.
            progressListener.onUndoStateChanged(true, historyIndex + 1);
            progressListener.onRedoStateChanged(false, 0);
        }
        if (step.mode == 3 && stepListener != null) {
            // 5: the lasso cut is done, so its settings can close.
            stepListener.onStepChanged(5);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isBusy || currentPath == null) {
            return;
        }
        if (mode == 3) {
            canvas.drawPath(currentPath, cursorPaint);
        } else {
            // Drawn at the same point the stroke uses. radius/scale matches the stroke's bitmap
            // width.
            canvas.drawCircle(fingerX, fingerY - offset / scale, radius / scale, cursorPaint);
        }
    }

    /**
     * Redoes the current auto step with the threshold given, from the image before it. It does
     * nothing when the current step is not an auto step.
     */
    public class ThresholdTask extends AsyncTask<Void, Void, Bitmap> {
        public final int threshold;

        public ThresholdTask(int threshold) {
            this.threshold = threshold;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(getContext(), ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setMessage("Processing...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Null means there is nothing to redo; onPostExecute then leaves the image and the
            // step as they are.
            if (sourceImage == null || historyIndex < 0 || redoStack.get(historyIndex).mode != 2) {
                return null;
            }
            Step step = redoStack.get(historyIndex);
            // Works on a copy, so sourceImage stays the same for the next threshold change.
            Bitmap bitmap = sourceImage.copy(Bitmap.Config.ARGB_8888, true);
            clearSimilar(bitmap, (int) step.x, (int) step.y, threshold);
            return bitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // Stored in the step, so a later replay uses the new threshold too.
                redoStack.get(historyIndex).threshold = threshold;
                workingBitmap = bitmap;
                EraserCanvas.super.setImageBitmap(workingBitmap);
            }
            isThresholdRunning = false;
            // Dismissed only if still showing, so it cannot be dismissed twice.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            invalidate();
        }
    }
}
