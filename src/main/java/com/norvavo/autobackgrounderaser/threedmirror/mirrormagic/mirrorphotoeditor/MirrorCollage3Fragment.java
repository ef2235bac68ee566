/*
 * Shows one bitmap in the top-left and bottom-right zoomable panes of the mirror_collage3 layout.
 * The bottom-right pane also gets an X-axis rotation on the view. onCreateView loads both panes
 * from the shared static GlobalApps.overlayBitmap and stores them in fields. onBitmapReady and two
 * crossed zoom listeners read those fields later. Each listener calls BitmapComposer.synchronize()
 * and then passes the pane whose zoom changed to the other pane's setZoom.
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
public class MirrorCollage3Fragment extends Fragment implements BitmapCallback {

    public TouchImageViewState leftImage;
    public TouchImageViewState rightImage;

    /**
     * Swaps only the bitmaps; the X rotation set on the bottom-right view in onCreateView is a
     * view property and carries over to the new image.
     */
    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        leftImage.setImageBitmap(targetBitmap);
        rightImage.setImageBitmap(targetBitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mirror_collage3, container, false);
        leftImage = ((TouchImageViewState) rootView.findViewById(R.id.touch_image_left_top));
        rightImage = ((TouchImageViewState) rootView.findViewById(R.id.touch_image_right_bottom));
        leftImage.setImageBitmap(GlobalApps.overlayBitmap);
        rightImage.setImageBitmap(GlobalApps.overlayBitmap);
        // The rotation is set once here on the view, not baked into the bitmap, so onBitmapReady
        // does not need to reapply it.
        rightImage.setRotationX((rightImage.getRotationY() == -180 ? 0 : -180));
        // Crossed listeners: zooming the top-left pane drives rightImage.setZoom, and zooming the
        // bottom-right pane drives leftImage.setZoom.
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
