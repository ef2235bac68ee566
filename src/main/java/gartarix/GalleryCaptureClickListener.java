/*
 * Snapshots the crop layout of a PickPhotoGallaryActivity into a new bitmap, shares it through
 * GlobalApps.sourceBitmap, and ends the activity with the selected path as its result. The bitmap
 * travels through the static field, while only the path string goes into the result intent.
 */
package gartarix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.PickPhotoGallaryActivity;

public class GalleryCaptureClickListener implements View.OnClickListener {
    public final PickPhotoGallaryActivity activity;

    @Override
    public void onClick(View view) {
        View cropLayout = activity.cropRelativeLayout;
        Bitmap bitmap;
        Canvas canvas;
        // An unmeasured layout reports height 0, so it is measured and laid out at the origin
        // before a bitmap of its measured size is made; a measured one keeps its current bounds.
        if (cropLayout.getMeasuredHeight() <= 0) {
            cropLayout.measure(-2, -2);
            bitmap = Bitmap.createBitmap(cropLayout.getMeasuredWidth(), cropLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            cropLayout.layout(0, 0, cropLayout.getMeasuredWidth(), cropLayout.getMeasuredHeight());
        } else {
            bitmap = Bitmap.createBitmap(cropLayout.getWidth(), cropLayout.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            cropLayout.layout(cropLayout.getLeft(), cropLayout.getTop(), cropLayout.getRight(), cropLayout.getBottom());
        }
        cropLayout.draw(canvas);
        // The snapshot is stored before the dialog closes. The selected path is then returned with
        // RESULT_OK before the activity finishes.
        GlobalApps.sourceBitmap = bitmap;
        activity.cropDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("path", activity.selectedPath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public GalleryCaptureClickListener(PickPhotoGallaryActivity activity) {
        this.activity = activity;
    }
}
