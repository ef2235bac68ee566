/*
 * Builds one composite with BitmapComposer.compose from a bitmap and its left-to-right mirror,
 * original first, and shows it in both zoomable panes of the mirror_collage5 layout. The
 * bottom-right pane also carries an X-axis rotation on the view. onCreateView builds the composite
 * from the shared static GlobalApps.overlayBitmap and stores the panes in fields. onBitmapReady
 * and two crossed zoom listeners read those fields later. Each listener calls
 * BitmapComposer.synchronize() before handing one pane to the other's setZoom.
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
public class MirrorCollage5Fragment extends Fragment implements BitmapCallback {
    public TouchImageViewState leftImage;
    public TouchImageViewState rightImage;

    /**
     * Returns a same-sized bitmap drawn through a mirroring matrix: 1 negates x, 2 negates y, and
     * any other type keeps the identity, leaving the image unmirrored. On a 400x300 source, type 1
     * moves column 0 to column 399.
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

    /**
     * Rebuilds the composite in the same argument order as onCreateView; the bottom-right pane's X
     * rotation is a view property, so it does not need setting again.
     */
    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        Bitmap compose = BitmapComposer.compose(targetBitmap, flipBitmap(targetBitmap, 1));
        leftImage.setImageBitmap(compose);
        rightImage.setImageBitmap(compose);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mirror_collage5, container, false);
        leftImage = (TouchImageViewState) view.findViewById(R.id.touch_image_left_top);
        rightImage = (TouchImageViewState) view.findViewById(R.id.touch_image_right_bottom);
        Bitmap bitmap = GlobalApps.overlayBitmap;
        // Original first, mirrored copy second; onBitmapReady repeats this order so a new bitmap
        // gives the same arrangement.
        Bitmap compose = BitmapComposer.compose(bitmap, flipBitmap(bitmap, 1));
        leftImage.setImageBitmap(compose);
        rightImage.setImageBitmap(compose);
        // The rotation is applied once to the bottom-right view, so it stays while bitmaps change.
        rightImage.setRotationX((rightImage.getRotationY() == -180 ? 0 : -180));
        // Crossed pairing: the top-left pane's zoom is pushed to the bottom-right pane, and the
        // bottom-right pane's zoom to the top-left.
        leftImage.setOnTouchImageViewListener(new RightZoomListener());
        rightImage.setOnTouchImageViewListener(new LeftZoomListener());
        return view;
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
