/*
 * Turns the typed text into a sticker. After rejecting an empty field, it locks the text field,
 * highlights the effect tab and hides the keyboard. It then draws the field into a new ARGB_8888
 * bitmap, wraps that in a DrawableSticker, adds it to the sticker view and closes the text dialog.
 */
package app.collage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;

public class TextStickerConfirmListener implements View.OnClickListener {

    public final CollageEditorActivity activity;

    public TextStickerConfirmListener(CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text shows a toast and keeps the dialog open, with nothing added.
        if (activity. textEditText.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {

            // Focus is cleared before drawing, so the field is captured without focus.
            activity. textEditText.setFocusableInTouchMode(false);
            activity. textEditText.setFocusable(false);
            activity. textEditText.clearFocus();

            activity. keyboardButton.setBackgroundResource(R.drawable.text_font);
            activity. textTabButton.setBackgroundResource(R.drawable.text_font);
            activity. imageTabButton.setBackgroundResource(R.drawable.text_font);
            activity. stickerTabButton.setBackgroundResource(R.drawable.text_font);
            activity. filterTabButton.setBackgroundResource(R.drawable.text_font);
            activity. effectTabButton.setBackgroundResource(R.color.color_text2);

            CollageEditorActivity.hideKeyboard(activity, activity. textEditText);
            Resources resource = activity.getResources();


            final View layoutTextOnImage = activity. textEditText;


            Bitmap bitmap = null;
            Canvas canvas = null;
            // Render the text view into a bitmap, measuring it first if it was never laid out
            if (layoutTextOnImage.getMeasuredHeight() <= 0) {
                layoutTextOnImage.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                bitmap = Bitmap.createBitmap(layoutTextOnImage.getMeasuredWidth(), layoutTextOnImage.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);

                canvas = new Canvas(bitmap);
                layoutTextOnImage.layout(0, 0, layoutTextOnImage.getMeasuredWidth(), layoutTextOnImage.getMeasuredHeight());
            } else {
                // A measured view keeps its current bounds, so the bitmap matches its width and
                // height; a 300 by 80 field gives a 300 by 80 bitmap.
                bitmap = Bitmap.createBitmap(layoutTextOnImage.getWidth(), layoutTextOnImage.getHeight(),
                        Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                layoutTextOnImage.layout(layoutTextOnImage.getLeft(),
                        layoutTextOnImage.getTop(),
                        layoutTextOnImage.getRight(),
                        layoutTextOnImage.getBottom());
            }

            layoutTextOnImage.draw(canvas);

            BitmapDrawable b = new BitmapDrawable(resource, bitmap);
            // The BitmapDrawable uses the activity's resources for its density, and the sticker
            // view receives it as a new DrawableSticker.
            activity.stickerView.addSticker(new DrawableSticker(b));
            activity. textDialog.dismiss();

        }

    }

}
