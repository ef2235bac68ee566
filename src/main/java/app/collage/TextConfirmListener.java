/*
 * Validates the text typed in the input dialog. Accepted text becomes the shared collage title,
 * and the screen is set up as in the default start: views bound, sample text uppercased, temp file
 * prepared, both bitmaps decoded, then updateLetter. Rejected input shows a toast and leaves the
 * dialog open.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.NameBehindPhotoActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.PaddedImageViewVariant;

public class TextConfirmListener implements View.OnClickListener {

    public final NameBehindPhotoActivity activity;
    public final EditText input;

    public TextConfirmListener(NameBehindPhotoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }



    @Override
    @SuppressLint("DefaultLocale")
    public void onClick(View v) {
        /* ------ Check Last Character is Space ---------- */
        CollageState.collageTitle = this.input.getText().toString();
        // An empty entry is refused here, before the substring call below, which would otherwise
        // index at -1.
        if (CollageState.collageTitle.length() == 0) {
            Toast.makeText(this.activity, "Please enter text ", Toast.LENGTH_LONG).show();
        } else if(CollageState.collageTitle.substring(CollageState.collageTitle.length() - 1).toString().equalsIgnoreCase(" ")) {
            Toast.makeText(this.activity, "Last space not allow", Toast.LENGTH_LONG).show();
        } else {

            this.activity.inputDialog.dismiss();


            this.activity.position = 0;
            this.activity.saveLayout = (LinearLayout) this.activity.findViewById(R.id.ll_save);
            this.activity.changeLayout = (LinearLayout) this.activity.findViewById(R.id.ll_change);
            this.activity.imageView = (PaddedImageViewVariant) this.activity.findViewById(R.id.image);
            this.activity.sampleText = (TextView) this.activity.findViewById(R.id.samapleText);
            this.activity.maskLayout = (RelativeLayout) this.activity.findViewById(R.id.maskLayout);

            // Cut the title after the last occurrence of its final character
            String[] words = CollageState.collageTitle.split(" ");
            // Trailing spaces were refused above, so the last word is never empty and the charAt
            // index is in range.
            String lastword = words[words.length - 1];
            int lastCharacter = lastword.charAt(lastword.length() - 1);
            lastCharacter = CollageState.collageTitle.lastIndexOf(lastCharacter);
            // For "my name", the last word is "name", its final 'e' last occurs at index 6, and
            // substring(0, 7) keeps "my name" whole.
            CollageState.collageTitle = CollageState.collageTitle.substring(0, lastCharacter + 1);

            this.activity.sampleText.setText(CollageState.collageTitle.toUpperCase());

            this.activity.prepareTempFile();

            this.activity.overlayBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.fullspace);
            this.activity.backgroundBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.fullspace);

            this.activity.updateLetter();


        }
    }

}
