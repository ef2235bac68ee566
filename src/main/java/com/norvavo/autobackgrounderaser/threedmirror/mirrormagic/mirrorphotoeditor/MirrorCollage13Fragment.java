/*
 * Builds one composite with BitmapComposer.compose from a bitmap and its left-to-right mirror,
 * passing the original first. That composite is shown in both zoomable panes of the
 * mirror_collage13 layout. onCreateView makes it from the shared static GlobalApps.overlayBitmap,
 * and onBitmapReady rebuilds it the same way from each new bitmap. The pane fields set in
 * onCreateView are read by onBitmapReady and by two crossed zoom listeners. Each listener calls
 * BitmapComposer.synchronize() and then hands one pane to the other's setZoom.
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
public class MirrorCollage13Fragment extends Fragment implements BitmapCallback {

    public TouchImageViewStateHoriz leftImage;
    public TouchImageViewStateHoriz rightImage;

    /**
     * Returns a new bitmap of the same size drawn through a flip matrix: type 1 negates x, type 2
     * negates y, and any other value leaves the identity matrix, so orientation is kept. With type
     * 1 on a 400-pixel-wide image, column 0 lands at column 399.
     */
    public static Bitmap flipBitmap(Bitmap source, final int type) {
        final Matrix matrix = new Matrix();
        if (type == 1) {// flip horizontally
            matrix.preScale(-1, 1);
        } else if (type == 2) {// flip vertically
            matrix.preScale(1, -1);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mirror_collage13, container, false);
        leftImage = (TouchImageViewStateHoriz) view.findViewById(R.id.touch_image_left_top);
        rightImage = (TouchImageViewStateHoriz) view.findViewById(R.id.touch_image_right_bottom);
        Bitmap bitmap = GlobalApps.overlayBitmap;
        // The original goes in as the first argument and the mirrored copy as the second;
        // onBitmapReady keeps that order, so the composite looks the same after a new bitmap
        // arrives.
        Bitmap compose = BitmapComposer.compose(bitmap, flipBitmap(bitmap, 1));
        leftImage.setImageBitmap(compose);
        rightImage.setImageBitmap(compose);
        // Crossed listeners: a zoom on the left pane reaches rightImage.setZoom(leftImage), and a
        // zoom on the right pane reaches leftImage.setZoom(rightImage).
        leftImage.setOnTouchImageViewListener(new RightZoomListener());
        rightImage.setOnTouchImageViewListener(new LeftZoomListener());
        return view;
    }

    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        Bitmap compose = BitmapComposer.compose(targetBitmap, flipBitmap(targetBitmap, 1));
        leftImage.setImageBitmap(compose);
        rightImage.setImageBitmap(compose);
    }

    public class LeftZoomListener implements TouchImageViewStateHoriz.OnTouchImageViewListener {

        @Override
        public void onZoomChanged() {
            BitmapComposer.synchronize();
            leftImage.setZoom(rightImage);
        }
    }

    public class RightZoomListener implements TouchImageViewStateHoriz.OnTouchImageViewListener {

        @Override
        public void onZoomChanged() {
            BitmapComposer.synchronize();
            rightImage.setZoom(leftImage);
        }
    }
}
