/*
 * Turns the text in the activity's text editor into an image sticker when clicked. Empty text only
 * shows a toast. Otherwise the editor is unfocused, the done button is highlighted and the
 * keyboard is hidden. The editor view is then drawn into a new ARGB_8888 bitmap, which is added to
 * stickerView as a DrawableSticker before the text dialog closes.
 */
package app.collage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;

public class CaptureTextAsImageClick implements View.OnClickListener {
    public final StickerTextEditorActivity activity;

    public CaptureTextAsImageClick(StickerTextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text stops here: nothing is rendered and the dialog stays open.
        if (activity.textEditor.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is dropped before the snapshot, so the editor is drawn unfocused.
            activity.textEditor.setFocusableInTouchMode(false);
            activity.textEditor.setFocusable(false);
            activity.textEditor.clearFocus();
            activity.keyboardButton.setBackgroundResource(R.drawable.text_font);
            activity.fontButton.setBackgroundResource(R.drawable.text_font);
            activity.colorButton.setBackgroundResource(R.drawable.text_font);
            activity.textureButton.setBackgroundResource(R.drawable.text_font);
            activity.alignButton.setBackgroundResource(R.drawable.text_font);
            // Only the done button gets the color_text2 background; the other five buttons get
            // text_font.
            activity.textDoneButton.setBackgroundResource(R.color.color_text2);
            StickerTextEditorActivity.hideKeyboard(activity, activity.textEditor);
            // Render the text view into a bitmap and add it as a sticker
            Resources resources = activity.getResources();
            View view = activity.textEditor;
            Bitmap bitmap;
            Canvas canvas;
            // A view with no measured height has not been laid out yet, so it is measured and
            // placed at 0,0 before the bitmap is sized from it; createBitmap throws on a zero
            // width or height.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(-2, -2);
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } else {
                // Already laid out: the bitmap takes the view's current size, and layout is
                // applied again with its existing bounds.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            view.draw(canvas);
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            activity.stickerView.addSticker(new DrawableSticker(drawable));
            activity.textDialog.dismiss();
        }
    }
}
