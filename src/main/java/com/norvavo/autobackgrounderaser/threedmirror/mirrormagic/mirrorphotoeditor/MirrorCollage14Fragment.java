/*
 * Shows one composite in both zoomable panes of the mirror_collage14 layout.
 * BitmapComposer.compose builds it, taking a left-to-right mirrored copy first and the bitmap
 * itself second. onCreateView builds it from the shared static GlobalApps.overlayBitmap and stores
 * the panes in fields. onBitmapReady and two crossed zoom listeners read those fields later, so
 * they depend on the view having been created. Each listener calls BitmapComposer.synchronize()
 * before passing one pane to the other pane's setZoom.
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
public class MirrorCollage14Fragment extends Fragment implements BitmapCallback {
    public TouchImageViewStateHoriz leftImage;
    public TouchImageViewStateHoriz rightImage;

    /**
     * Draws source through a mirroring matrix into a same-sized bitmap: 1 negates x, 2 negates y,
     * and other values keep the identity. With type 2 on a 300-pixel-high image, row 0 ends up as
     * row 299.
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
        View view = inflater.inflate(R.layout.mirror_collage14, container, false);
        leftImage = (TouchImageViewStateHoriz) view.findViewById(R.id.touch_image_left_top);
        rightImage = (TouchImageViewStateHoriz) view.findViewById(R.id.touch_image_right_bottom);
        Bitmap bitmap = GlobalApps.overlayBitmap;

        // The flipped copy is the first argument and the original the second. onBitmapReady uses
        // the same order, so swapping it in one place alone would make the two composites differ.
        Bitmap overlayBitmaps = BitmapComposer.compose(flipBitmap(bitmap, 1), bitmap);
        leftImage.setImageBitmap(overlayBitmaps);
        rightImage.setImageBitmap(overlayBitmaps);

        // The left pane's listener updates the right pane through setZoom, and the right pane's
        // listener updates the left, so each zoom change is pushed across.
        leftImage.setOnTouchImageViewListener(new RightZoomListener());
        rightImage.setOnTouchImageViewListener(new LeftZoomListener());
        return view;
    }

    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        // Rebuilds the flipped-first composite of onCreateView and gives it to both panes.
        Bitmap compose = BitmapComposer.compose(flipBitmap(targetBitmap, 1), targetBitmap);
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
