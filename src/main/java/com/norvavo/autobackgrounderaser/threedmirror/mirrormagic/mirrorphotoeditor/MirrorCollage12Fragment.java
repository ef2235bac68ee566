/*
 * Shows a bitmap in two zoomable panes of the mirror_collage12 layout. The top-left pane gets it
 * as is. The bottom-right pane gets a copy flipped left to right by a -1 x-scale matrix and also
 * carries an X-axis rotation on the view itself. onCreateView sets the pane fields, which
 * onBitmapReady and the two crossed zoom listeners read later. Each listener calls
 * BitmapComposer.synchronize() before passing one pane to the other's setZoom.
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
public class MirrorCollage12Fragment extends Fragment implements BitmapCallback {

    public TouchImageViewStateNine leftImage;
    public TouchImageViewStateNine rightImage;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mirror_collage12, container, false);
        leftImage = ((TouchImageViewStateNine) rootView.findViewById(R.id.touch_image_left_top));
        rightImage = ((TouchImageViewStateNine) rootView.findViewById(R.id.touch_image_right_bottom));
        leftImage.setImageBitmap(GlobalApps.overlayBitmap);
        Bitmap bitmap = GlobalApps.overlayBitmap;
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors each row, and createBitmap fits the mirrored bounds into a
        // bitmap of the same size, so 400x300 stays 400x300.
        matrix.preScale(-1, 1);
        rightImage.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
        // Rotation belongs to the view, not to the bitmap, so it stays in place when onBitmapReady
        // later swaps bitmaps; that is why onBitmapReady only redoes the horizontal flip.
        rightImage.setRotationX((rightImage.getRotationY() == -180 ? 0 : -180));
        leftImage.setOnTouchImageViewListener(new RightZoomListener());
        rightImage.setOnTouchImageViewListener(new LeftZoomListener());
        return rootView;
    }

    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        // The right pane gets the new bitmap flipped left to right, as in onCreateView.
        leftImage.setImageBitmap(targetBitmap);
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        // The left pane has already been given targetBitmap by this point, so a null argument
        // updates it and then throws on getWidth before the right pane changes.
        rightImage.setImageBitmap(Bitmap.createBitmap(targetBitmap, 0, 0, targetBitmap.getWidth(), targetBitmap.getHeight(), matrix, true));
    }

    public class LeftZoomListener implements TouchImageViewStateNine.OnTouchImageViewNineListener {

        @Override
        public void onZoomChanged() {
            BitmapComposer.synchronize();
            leftImage.setZoom(rightImage);
        }
    }

    public class RightZoomListener implements TouchImageViewStateNine.OnTouchImageViewNineListener {

        @Override
        public void onZoomChanged() {
            BitmapComposer.synchronize();
            rightImage.setZoom(leftImage);
        }
    }
}
