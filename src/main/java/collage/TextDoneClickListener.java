/*
 * Turns the text typed in the K96333351 dialog into a sticker. It renders the textInput view into
 * a bitmap, adds that to stickerView as a DrawableSticker and dismisses textDialog. Empty input
 * only shows a toast and keeps the dialog open.
 */
package collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import app.collage.DrawableSticker;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;

public class TextDoneClickListener implements View.OnClickListener {

    public final K96333351 activity;

    public TextDoneClickListener(K96333351 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a length of zero is refused, so text made of spaces alone passes and becomes a
        // sticker.
        if (activity.textInput.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is dropped first so the cursor is not drawn into the bitmap.
            activity.textInput.setFocusableInTouchMode(false);
            activity.textInput.setFocusable(false);
            activity.textInput.clearFocus();
            activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
            activity.fontButton.setBackgroundResource(R.drawable.text_font);
            activity.colorButton.setBackgroundResource(R.drawable.text_font);
            activity.textureButton.setBackgroundResource(R.drawable.text_font);
            activity.alignButton.setBackgroundResource(R.drawable.text_font);
            activity.textDoneButton.setBackgroundResource(R.color.color_text2);
            K96333351.hideKeyboard(activity, activity.textInput);

            View view = activity.textInput;
            Bitmap bitmap;
            Canvas canvas;
            // A view never measured has no size, so it is measured and laid out at its own size.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(-2, -2);
                // ARGB_8888 keeps an alpha channel, so areas the view does not paint stay
                // transparent on the sticker.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } else {
                // A view already laid out is captured at its current width and height, and laying
                // it out with its own bounds leaves its position unchanged.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            view.draw(canvas);
            // The bitmap is wrapped with the activity's resources so the BitmapDrawable takes the
            // screen density before becoming a sticker.
            activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap)));
            // textInput is left non-focusable after this, so text entry needs it made focusable
            // again.
            activity.textDialog.dismiss();
        }
    }
}
