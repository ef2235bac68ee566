/*
 * Shows one bitmap in the top-left and bottom-right zoomable panes of the mirror_collage4 layout.
 * The top-left pane gets an X-axis rotation on the view. onCreateView fills both panes from the
 * shared static GlobalApps.overlayBitmap and keeps them in fields. onBitmapReady and the two
 * crossed zoom listeners read those fields, so they rely on the view having been built. Each
 * listener calls BitmapComposer.synchronize() before passing one pane to the other's setZoom.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import app.mirror.BitmapCallback;
import app.mirror.BitmapComposer;

@SuppressLint("NewApi")
public class MirrorCollage4Fragment extends Fragment implements BitmapCallback {

    public TouchImageViewState leftImage;
    public TouchImageViewState rightImage;

    /**
     * Both panes take the same bitmap; the top-left pane's X rotation lives on the view, so it
     * also applies to the new bitmap.
     */
    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        leftImage.setImageBitmap(targetBitmap);
        rightImage.setImageBitmap(targetBitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mirror_collage4, container, false);
        leftImage = ((TouchImageViewState) rootView.findViewById(R.id.touch_image_left_top));
        rightImage = ((TouchImageViewState) rootView.findViewById(R.id.touch_image_right_bottom));
        leftImage.setImageBitmap(GlobalApps.overlayBitmap);
        rightImage.setImageBitmap(GlobalApps.overlayBitmap);
        // The value for the top-left pane's X rotation is picked from the bottom-right pane's Y
        // rotation, and it is set once here on the view rather than in the bitmap.
        leftImage.setRotationX((rightImage.getRotationY() == -180 ? 0 : -180));
        // The top-left pane's listener updates the bottom-right pane, and the bottom-right pane's
        // listener updates the top-left one.
        leftImage.setOnTouchImageViewListener(new RightZoomListener());
        rightImage.setOnTouchImageViewListener(new LeftZoomListener());
        return rootView;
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
