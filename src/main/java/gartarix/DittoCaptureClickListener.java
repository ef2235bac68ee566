/*
 * Captures the crop layout of a DittoMirrorAct as an ARGB_8888 bitmap after closing its dialog,
 * then stores the capture in GlobalApps.sourceBitmap and shows it in backgroundImage.
 */
package gartarix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.DittoMirrorAct;

public class DittoCaptureClickListener implements View.OnClickListener {
    public final DittoMirrorAct activity;


    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        View findViewById = activity.cropLayout;
        Bitmap bitmap;
        Canvas canvas;
        // Zero measured height means the view has no size yet, so measuring it and placing it at
        // the origin comes first, because createBitmap rejects a zero height.
        if (findViewById.getMeasuredHeight() <= 0) {
            findViewById.measure(-2, -2);
            bitmap = Bitmap.createBitmap(findViewById.getMeasuredWidth(), findViewById.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            findViewById.layout(0, 0, findViewById.getMeasuredWidth(), findViewById.getMeasuredHeight());
        } else {
            bitmap = Bitmap.createBitmap(findViewById.getWidth(), findViewById.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            findViewById.layout(findViewById.getLeft(), findViewById.getTop(), findViewById.getRight(), findViewById.getBottom());
        }
        // Drawing happens after layout so the canvas receives the view at the bounds just applied.
        findViewById.draw(canvas);
        GlobalApps.sourceBitmap = bitmap;
        activity.backgroundImage.setImageBitmap(bitmap);
    }

    public DittoCaptureClickListener(DittoMirrorAct activity) {
        this.activity = activity;
    }
}
