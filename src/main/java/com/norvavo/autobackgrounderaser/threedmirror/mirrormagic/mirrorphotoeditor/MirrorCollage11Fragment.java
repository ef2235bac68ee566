/*
 * Shows a bitmap in the two zoomable panes of the mirror_collage11 layout: the top-left pane shows
 * it as is, and the bottom-right pane shows it turned 180 degrees by rotateImage. onCreateView
 * fills both panes from the shared static GlobalApps.overlayBitmap and stores them in fields.
 * onBitmapReady and the two inner listeners use those fields, so they must run after it. Each
 * listener calls BitmapComposer.synchronize() and then passes the pane whose zoom changed to the
 * other pane's setZoom.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import app.mirror.BitmapCallback;
import app.mirror.BitmapComposer;

@SuppressLint("NewApi")
public class MirrorCollage11Fragment extends Fragment implements BitmapCallback {

    public TouchImageViewState leftImage;
    public TouchImageViewState rightImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mirror_collage11, container, false);
        leftImage = ((TouchImageViewState) v.findViewById(R.id.touch_image_left_top));
        rightImage = ((TouchImageViewState) v.findViewById(R.id.touch_image_right_bottom));
        leftImage.setImageBitmap(GlobalApps.overlayBitmap);
        // The rotated copy is made again each time this runs, so the top-left pane and the
        // bottom-right pane hold different bitmap instances.
        rightImage.setImageBitmap(rotateImage(GlobalApps.overlayBitmap, 180));
        // The pairing is crossed: the left pane's RightZoomListener drives rightImage.setZoom, and
        // the right pane's LeftZoomListener drives leftImage.setZoom.
        leftImage.setOnTouchImageViewListener(new RightZoomListener());
        rightImage.setOnTouchImageViewListener(new LeftZoomListener());
        return v;
    }

    /**
     * Draws source through a rotation matrix, with filtering on, into a new bitmap. For 180
     * degrees the size is unchanged, e.g. 400x300 in gives 400x300 out. A null source makes
     * getWidth throw NullPointerException inside the try, so that case also returns null.
     */
    private Bitmap rotateImage(Bitmap source, float angle) {
        Bitmap bitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        try {
            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Exception exception) {
            // on failure the result stays null
        }
        return bitmap;
    }

    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        // The bottom pane gets the new bitmap turned 180 degrees, as in onCreateView.
        leftImage.setImageBitmap(targetBitmap);
        rightImage.setImageBitmap(rotateImage(targetBitmap, 180));
    }

    public class LeftZoomListener implements TouchImageViewState.OnTouchImageViewListener {

        @Override
        public void onZoomChanged() {
            BitmapComposer.synchronize();
            leftImage.setZoom(rightImage);
        }
    }

    public class RightZoomListener implements TouchImageViewState.OnTouchImageViewListener {

        @Override
        public void onZoomChanged() {
            BitmapComposer.synchronize();
            rightImage.setZoom(leftImage);
        }
    }
}
