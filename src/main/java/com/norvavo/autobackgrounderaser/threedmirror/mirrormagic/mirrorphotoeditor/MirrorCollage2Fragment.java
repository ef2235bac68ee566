/*
 * Shows one bitmap in the left and right zoomable panes of the mirror_collage2 layout. The left
 * pane, not the right, is turned half a turn about its vertical axis and so appears mirrored.
 * onCreateView fills both panes from the shared static GlobalApps.overlayBitmap and keeps them in
 * fields. onBitmapReady and the two crossed listeners read those fields later. Each listener calls
 * BitmapComposer.synchronize() before passing the zoomed pane to the other pane's setZoom.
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
public class MirrorCollage2Fragment extends Fragment implements BitmapCallback {

    public TouchImageViewState leftImage;
    public TouchImageViewState rightImage;

    /**
     * Sends the same bitmap to both panes; the left pane's mirroring is a view rotation, so it
     * still applies to the new image.
     */
    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        leftImage.setImageBitmap(targetBitmap);
        rightImage.setImageBitmap(targetBitmap);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mirror_collage2, container, false);
        leftImage = (TouchImageViewState) view.findViewById(R.id.touch_image_left);
        rightImage = (TouchImageViewState) view.findViewById(R.id.touch_image_right);
        leftImage.setImageBitmap(GlobalApps.overlayBitmap);
        rightImage.setImageBitmap(GlobalApps.overlayBitmap);
        // Toggles the left pane between 0 and -180 degrees about its vertical axis: a reading of
        // -180 gives 0, and any other reading gives -180.
        leftImage.setRotationY((leftImage.getRotationY() == -180 ? 0 : -180));
        // The left pane is wired to RightZoomListener, so its zoom is copied onto the right pane,
        // and the reverse holds for the right pane.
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
