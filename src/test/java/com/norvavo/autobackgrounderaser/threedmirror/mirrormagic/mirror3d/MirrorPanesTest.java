/*
 * Robolectric test that the two panes of the first mirror layout share pan and zoom and stay
 * inside the image. It builds MotionEvents with one or two pointers and sends drags and pinches to
 * TouchImageViewState panes. It then compares currentZoom, centerX and centerY, where the centre
 * is a fraction of the image and 0.5 is its middle. Each gesture is checked on the pane it was
 * sent to and copied state on the other pane.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirror3d;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.TestImages;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorCollage1Fragment;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.TouchImageViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.mirror.MirrorAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rule the mirror layouts rest on: the linked pan/zoom of two panes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorPanesTest {

    /**
     * Event time moves 20 ms per event, so gesture handling sees time increasing; every event
     * shares downTime 0.
     */
    long time;

    /**
     * xy holds x,y pairs, one per pointer; pointer i gets id i, so two pairs give ids 0 and 1.
     */
    MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 20;
        return MotionEvent.obtain(0, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0x1002, 0);
    }

    void drag(TouchImageViewState pane, float fromX, float toX, float y) {
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, fromX, y));
        // A midpoint step gives the drag two moves before the up.
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y));
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, y));
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, y));
    }

    /** Two fingers on a vertical line through x, moved from span `from` to span `to` around y. */
    void pinch(TouchImageViewState pane, float x, float y, float from, float to) {
        // The action code carries pointer index 1, so the down and up apply to the second finger.
        int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, y - from / 2));
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | pointer1, x, y - from / 2, x, y + from / 2));
        for (int step = 1; step <= 4; step++) {
            // The span grows in four equal steps; from 60 to 90 it is 67.5, 75, 82.5, 90.
            float span = from + (to - from) * step / 4;
            pane.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x, y - span / 2, x, y + span / 2));
        }
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | pointer1, x, y - to / 2, x, y + to / 2));
        pane.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, y - to / 2));
    }

    static void assertSameState(TouchImageViewState expected, TouchImageViewState actual) {
        // Tolerance 1e-4 absorbs float rounding from copying state between panes.
        assertEquals(expected.currentZoom, actual.currentZoom, 1e-4f);
        assertEquals(expected.centerX, actual.centerX, 1e-4f);
        assertEquals(expected.centerY, actual.centerY, 1e-4f);
    }

    @Test
    public void eachPaneFollowsTheOthersPanAndZoomWithinTheImage() {
        GlobalApps.overlayBitmap = TestImages.asymmetric(200, 100);
        Robolectric.buildActivity(MirrorActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Runs the posted fragment and layout work, so the panes are attached and sized.
        shadowOf(Looper.getMainLooper()).idle();
        MirrorCollage1Fragment layout = (MirrorCollage1Fragment) MirrorAdapter.currentFragment;
        TouchImageViewState left = layout.leftImage, right = layout.rightImage;
        float w = left.getWidth(), h = left.getHeight();

        // At zoom 1 the image fits the pane, so a drag cannot move it.
        drag(left, w / 2, w / 4, h / 2);
        // At zoom 1 the drag must leave the centre at exactly the image's middle.
        assertEquals(0.5f, left.centerX, 1e-4f);
        assertEquals(0.5f, left.centerY, 1e-4f);

        // The span grows from 0.6h to 0.9h, a factor of 1.5, so zoom must pass 1.1.
        pinch(left, w / 2, h / 2, h * 0.6f, h * 0.9f);
        assertTrue(left.currentZoom > 1.1f);
        assertSameState(left, right);

        // A drag on the mirrored pane moves both; pulled far, the image edge stops at the pane edge.
        drag(right, w / 2, w / 2 + 10, h / 2);
        // Dragging the image right brings its left part into view, so the centre fraction drops
        // below 0.5.
        assertTrue(right.centerX < 0.5f);
        assertSameState(right, left);
        drag(right, w / 2, w * 3, h / 2);
        // shown is the image's width in the pane: 200 scaled to fit, then zoomed. For a 200x100
        // pane at zoom 2 it is 400, so the clamped centre is 100 / 400 = 0.25, with the left edge
        // on the pane edge.
        float shown = 200 * Math.min(w / 200, h / 100) * right.currentZoom;
        assertEquals((w / 2) / shown, right.centerX, 1e-4f);
        assertSameState(right, left);

        // A pinch to ten times the pane height would overshoot, so zoom must stop at MAX_ZOOM.
        pinch(left, w / 2, h / 2, h * 0.6f, h * 10);
        assertEquals(TouchImageViewState.MAX_ZOOM, left.currentZoom, 1e-4f);
        assertSameState(left, right);
    }
}
