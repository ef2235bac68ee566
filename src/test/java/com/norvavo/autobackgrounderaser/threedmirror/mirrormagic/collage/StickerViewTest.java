/*
 * Robolectric tests of StickerView laid out at 300x300. The view holds one child that records the
 * touch actions it receives and one 100x100 blue DrawableSticker. A listener logs each sticker
 * event by name, so tests compare the whole sequence. event builds multi-pointer MotionEvents, and
 * touch dispatches them through the view, so routing between stickers and children is exercised.
 * The last test applies TransformTouchListener directly to a plain view.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.collage.DrawableSticker;
import app.collage.Sticker;
import app.collage.TransformTouchListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** StickerView: select, drag, zoom and rotate, the constraint, the lock; the photo's two-finger transform. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    private StickerView view;
    private Sticker sticker;
    private final List<String> events = new ArrayList<>();
    /**
     * Holds the masked action of each event that reaches the child.
     */
    private final List<Integer> childTouches = new ArrayList<>();

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication(), null);
        View child = new View(RuntimeEnvironment.getApplication());
        // List.add returns true, so the child consumes each event it gets and keeps receiving the
        // rest of its gesture.
        child.setOnTouchListener((v, e) -> childTouches.add(e.getActionMasked()));
        view.addView(child, new FrameLayout.LayoutParams(300, 300));
        // Measure and layout are done by hand because the view is not attached to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        Bitmap blue = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        sticker = new DrawableSticker(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), blue));
        view.addSticker(sticker);
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override public void onStickerClicked(Sticker s) { events.add("clicked"); }
            @Override public void onStickerDeleted(Sticker s) { events.add("deleted"); }
            @Override public void onStickerDragFinished(Sticker s) { events.add("dragged"); }
            @Override public void onStickerZoomFinished(Sticker s) { events.add("zoomed"); }
            @Override public void onStickerFlipped(Sticker s) { events.add("flipped"); }
            @Override public void onDoubleTapped(Sticker s) { events.add("doubleTapped"); }
        });
    }

    /** One event with pointers at x0,y0 (and x1,y1 when given). */
    static MotionEvent event(int action, float... xy) {
        // Coordinates come in x,y pairs; a trailing odd value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so pointer index 1 is also id 1.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // Times, meta and button state, device, edge flags, source and flags are 0; x and y
        // precision are 1.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void touch(View target, int action, float... xy) {
        // dispatchTouchEvent, not onTouchEvent, so the view decides between its stickers and its
        // child.
        target.dispatchTouchEvent(event(action, xy));
    }

    /**
     * ACTION_POINTER_DOWN (5) with pointer index 1 shifted into bits 8 and up gives 0x105.
     */
    private static final int POINTER_1_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int POINTER_1_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void aNewStickerIsCentredAtHalfTheViewAndDrawnOverTheChildrenWithABorder() {
        float[] corners = sticker.getMappedCorners();
        // The sticker spans x 75 to 225, so the 100-pixel bitmap was scaled to 150, half the view,
        // around the centre at 150.
        assertEquals(75, corners[0], 0.01);
        assertEquals(225, corners[6], 0.01);
        Bitmap shot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        assertEquals(Color.BLUE, shot.getPixel(150, 150));
        // y 75 is the sticker's top edge, where a white border is drawn while unlocked.
        assertEquals(Color.WHITE, shot.getPixel(150, 75));

        view.setLocked(true);
        view.draw(new Canvas(shot));
        // Locked, the border is not drawn and the edge shows the sticker's blue.
        assertEquals(Color.BLUE, shot.getPixel(150, 75));
    }

    @Test
    public void aTapSelectsADragMovesWithinTheViewAndMissesGoToTheChildren() {
        // Two taps at the same point produce clicked twice and then doubleTapped.
        for (int tap = 0; tap < 2; tap++) {
            touch(view, MotionEvent.ACTION_DOWN, 150, 150);
            touch(view, MotionEvent.ACTION_UP, 150, 150);
        }
        touch(view, MotionEvent.ACTION_DOWN, 150, 150);
        // Moving by (50, 30) carries the centre from (150, 150) to (200, 180).
        touch(view, MotionEvent.ACTION_MOVE, 200, 180);
        touch(view, MotionEvent.ACTION_UP, 200, 180);
        PointF center = sticker.getMappedCenter();
        assertEquals(200, center.x, 0.01);
        assertEquals(180, center.y, 0.01);

        // Constrained: the centre stops at the edge.
        view.setConstrained(true);
        touch(view, MotionEvent.ACTION_DOWN, 200, 180);
        touch(view, MotionEvent.ACTION_MOVE, 900, 180);
        touch(view, MotionEvent.ACTION_UP, 900, 180);
        // The finger went to x 900, but the centre stops at the view's right edge, 300.
        assertEquals(300, sticker.getMappedCenter().x, 0.01);
        assertEquals("[clicked, clicked, doubleTapped, dragged, dragged]", events.toString());
        // The child got no events because every gesture so far started on the sticker.
        assertTrue(childTouches.isEmpty());

        // (10, 10) lies outside the sticker's 75 to 225 square, so the event goes to the child.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(1, childTouches.size());
    }

    @Test
    public void twoFingersZoomAndRotateAboutTheirMidpoint() {
        touch(view, MotionEvent.ACTION_DOWN, 120, 150);
        // Fingers at x 120 and 180: span 60, midpoint (150, 150).
        touch(view, POINTER_1_DOWN, 120, 150, 180, 150);
        // Now at y 120 and 240: span 120, midpoint (150, 180).
        touch(view, MotionEvent.ACTION_MOVE, 150, 120, 150, 240);
        touch(view, POINTER_1_UP, 150, 120, 150, 240);
        touch(view, MotionEvent.ACTION_UP, 150, 120);
        // Span 60 -> 120 doubles it; the fingers turned from horizontal to vertical.
        float[] c = sticker.getMappedCorners();
        // The top edge was 150 long, so doubling makes it 300.
        assertEquals(300, Math.hypot(c[2] - c[0], c[3] - c[1]), 0.5);
        assertEquals(90, Math.toDegrees(Math.atan2(c[3] - c[1], c[2] - c[0])), 0.5);
        // A two-finger gesture reports only zoomed, with no click or drag.
        assertEquals("[zoomed]", events.toString());
    }

    @Test
    public void aLockedViewIgnoresTouches() {
        view.setLocked(true);
        touch(view, MotionEvent.ACTION_DOWN, 150, 150);
        touch(view, MotionEvent.ACTION_MOVE, 250, 250);
        touch(view, MotionEvent.ACTION_UP, 250, 250);
        // The drag to (250, 250) left the centre at 150.
        assertEquals(150, sticker.getMappedCenter().x, 0.01);
        assertTrue(events.isEmpty());
        // While locked, the gesture goes to the child instead.
        assertFalse(childTouches.isEmpty());
    }

    @Test
    public void thePhotoTurnsAndGrowsWithTwoFingers() {
        View photo = new View(RuntimeEnvironment.getApplication());
        // A detached plain View, given bounds by hand.
        photo.layout(0, 0, 300, 300);
        TransformTouchListener listener = new TransformTouchListener();
        listener.onTouch(photo, event(MotionEvent.ACTION_DOWN, 100, 100));
        // The second finger at (200, 100) gives a horizontal span of 100.
        listener.onTouch(photo, event(POINTER_1_DOWN, 100, 100, 200, 100));
        // The fingers are now vertical and 200 apart: a quarter turn and twice the span. No up
        // event is needed because the view is updated during the move.
        listener.onTouch(photo, event(MotionEvent.ACTION_MOVE, 150, 0, 150, 200));
        assertEquals(90, photo.getRotation(), 0.01);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
    }
}
