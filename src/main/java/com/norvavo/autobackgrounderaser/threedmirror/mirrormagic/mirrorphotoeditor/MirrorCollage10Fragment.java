/*
 * Shows one bitmap, unflipped, in both zoomable panes of the mirror_collage10 layout. Both panes
 * first get the shared static GlobalApps.overlayBitmap and later whatever bitmap arrives through
 * onBitmapReady. onCreateView sets the two pane fields, which onBitmapReady and both inner
 * listeners then read, so neither may run before the view exists. Zoom is tied across the panes:
 * each listener calls BitmapComposer.synchronize() and then passes one pane to the other pane's
 * setZoom.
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
public class MirrorCollage10Fragment extends Fragment implements BitmapCallback {

    public TouchImageViewStateHoriz leftImage;
    public TouchImageViewStateHoriz rightImage;

    /**
     * Gives the same instance to both panes; if this runs before onCreateView, the fields are
     * still null and the call throws NullPointerException.
     */
    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        leftImage.setImageBitmap(targetBitmap);
        rightImage.setImageBitmap(targetBitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mirror_collage10, container, false);

        leftImage = (TouchImageViewStateHoriz) v.findViewById(R.id.touch_image_left_top);
        rightImage = (TouchImageViewStateHoriz) v.findViewById(R.id.touch_image_right_bottom);

        leftImage.setImageBitmap(GlobalApps.overlayBitmap);
        rightImage.setImageBitmap(GlobalApps.overlayBitmap);

        // The left pane gets RightZoomListener, so a zoom on the left pane ends in
        // rightImage.setZoom(leftImage); the right pane gets the reverse pairing.
        leftImage.setOnTouchImageViewListener(new RightZoomListener());
        rightImage.setOnTouchImageViewListener(new LeftZoomListener());
        return v;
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
