/*
 * Shows a mirrored collage in which two touch-zoomable views share one picture, built by passing a
 * horizontally flipped version of the source first and the source second to
 * BitmapComposer.compose. onCreateView builds the picture from GlobalApps.overlayBitmap, then
 * gives the right-bottom view an X rotation and links the zoom of both views. onBitmapReady
 * rebuilds the same composition from each delivered bitmap and relies on onCreateView having
 * assigned both view fields. The two listener classes forward a zoom change in one view to the
 * other.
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

import app.mirror.BitmapComposer;
import app.mirror.BitmapCallback;

@SuppressLint("NewApi")
public class MirrorCollageSixFragment extends Fragment implements BitmapCallback  {

    /**
     * Null until onCreateView assigns them; onBitmapReady and both listeners dereference these
     * fields.
     */
    public TouchImageViewState rightBottomImage;
    public TouchImageViewState leftTopImage;


    @Override
    public void onBitmapReady(Bitmap bitmaps) {

        // The flipped image is passed first and the delivered one second, matching the composition
        // built in onCreateView, so new bitmaps keep the same layout.
        bitmaps = BitmapComposer.compose(flipBitmap(bitmaps, 1),bitmaps);
        leftTopImage.setImageBitmap(bitmaps);
        rightBottomImage.setImageBitmap(bitmaps);
    }

    // direction 1 mirrors horizontally, 2 mirrors vertically
    public static Bitmap flipBitmap(Bitmap bitmap, int direction)
    {
        Matrix matrix = new Matrix();
        if (direction == 1)
        {
            matrix.preScale(-1, 1);
        }
        else if (direction == 2)
        {
            matrix.preScale(1, -1);
        }
        // A direction other than 1 or 2 keeps the identity matrix and yields an unflipped bitmap;
        // the true flag asks for filtering when the matrix transforms pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view =layoutinflater.inflate(R.layout.mirror_collage6, viewgroup, false);

        leftTopImage =(TouchImageViewState) view.findViewById(R.id.touch_image_left_top);
        rightBottomImage =(TouchImageViewState) view.findViewById(R.id.touch_image_right_bottom);
        // flipBitmap reads the width and height of GlobalApps.overlayBitmap, so it must be set
        // before this view is created.
        Bitmap b = BitmapComposer.compose(flipBitmap(GlobalApps.overlayBitmap, 1),GlobalApps.overlayBitmap);
        leftTopImage.setImageBitmap(b);
        rightBottomImage.setImageBitmap(b);
        // Here the X rotation goes to the right-bottom view and is chosen from that same view's Y
        // rotation: -180 gives 0, any other value gives -180, turning it upside down about its
        // horizontal axis.
        rightBottomImage.setRotationX(rightBottomImage.getRotationY() == -180 ? 0 :-180);
        leftTopImage.setOnTouchImageViewListener(new LeftTouchListener());
        rightBottomImage.setOnTouchImageViewListener(new RightTouchListener());
        return view;
    }

    public class LeftTouchListener implements TouchImageViewState.OnTouchImageViewListener{

        @Override
        public void onZoomChanged() {
            // Calls BitmapComposer.synchronize, then hands the left-top view to the right-bottom
            // view's setZoom.
            BitmapComposer.synchronize();
            rightBottomImage.setZoom(leftTopImage);
        }
    }

    public class RightTouchListener implements TouchImageViewState.OnTouchImageViewListener{

        @Override
        public void onZoomChanged() {
            // Calls BitmapComposer.synchronize, then hands the right-bottom view to the left-top
            // view's setZoom, the reverse of LeftTouchListener.
            BitmapComposer.synchronize();
            leftTopImage.setZoom(rightBottomImage);
        }
    }


}
