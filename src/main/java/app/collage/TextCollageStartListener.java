/*
 * Starts the name-behind-photo screen with a default title instead of user input. It closes the
 * input dialog, stores "Text Collage" as the shared CollageState title, resets the position and
 * binds the screen's views. It then prepares the temp file and both bitmaps before calling
 * updateLetter.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.NameBehindPhotoActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.PaddedImageViewVariant;

public class TextCollageStartListener implements View.OnClickListener {

    public final NameBehindPhotoActivity activity;

    public TextCollageStartListener(NameBehindPhotoActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onClick(View v) {
        activity.inputDialog.dismiss();
        // The title lives in static shared state, so this replaces whatever an earlier text entry
        // stored there.
        CollageState.collageTitle = "Text Collage";
        activity.position = 0;

       activity. saveLayout = (LinearLayout) activity.findViewById(R.id.ll_save);
       activity. changeLayout = (LinearLayout) activity.findViewById(R.id.ll_change);
       activity. imageView = (PaddedImageViewVariant) activity.findViewById(R.id.image);
        activity.sampleText = (TextView) activity.findViewById(R.id.samapleText);
        activity. maskLayout = (RelativeLayout) activity.findViewById(R.id.maskLayout);

        // The title is shown uppercased, so the sample reads "TEXT COLLAGE". The view lookups
        // above run first, so sampleText points at this layout's view.
        activity. sampleText.setText(CollageState.collageTitle.toUpperCase());

       activity. prepareTempFile();

        activity. overlayBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);
       activity. backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.fullspace);
        activity. updateLetter();
    }

}
