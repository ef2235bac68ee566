/*
 * Shows one bitmap in the left and right zoomable panes of the mirror_collage1 layout. The right
 * pane is turned half a turn about its vertical axis, so it displays the image mirrored.
 * onCreateView loads both panes from the shared static GlobalApps.overlayBitmap and stores them in
 * fields. onBitmapReady and the two crossed zoom listeners read those fields afterwards. Each
 * listener calls BitmapComposer.synchronize() and then hands the pane that zoomed to the other
 * pane's setZoom.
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
public class MirrorCollage1Fragment extends Fragment  implements BitmapCallback {

    public TouchImageViewState leftImage;
    public TouchImageViewState rightImage;

    /**
     * Both panes receive the same unflipped bitmap, because the right pane's mirrored look comes
     * from its view rotation, which a new bitmap does not reset.
     */
    @Override
    public void onBitmapReady(Bitmap targetBitmap) {
        leftImage.setImageBitmap(targetBitmap);
        rightImage.setImageBitmap(targetBitmap);
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mirror_collage1, container, false);
        leftImage = ((TouchImageViewState) rootView.findViewById(R.id.touch_image_left));
        rightImage = ((TouchImageViewState) rootView.findViewById(R.id.touch_image_right));
        leftImage.setImageBitmap(GlobalApps.overlayBitmap);
        rightImage.setImageBitmap(GlobalApps.overlayBitmap);
        // Toggles the Y rotation: a reading of -180 becomes 0, and anything else becomes -180. A
        // pane starting at 0 therefore ends at -180 and shows the image mirrored left to right.
        rightImage.setRotationY((rightImage.getRotationY() == -180 ? 0 : -180));

        // Crossed pairing: the left pane's listener drives rightImage.setZoom, and the right
        // pane's drives leftImage.setZoom.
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
