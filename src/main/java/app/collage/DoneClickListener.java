package app.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;

/**
 * Turns the typed text into a bitmap sticker and closes the text dialog; empty text only shows a
 * message.
 */
public class DoneClickListener implements View.OnClickListener {
    public final K96333341 host;

    public DoneClickListener(K96333341 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Empty text returns here, leaving focus, highlights and the dialog as they were.
        if (host.textEditor.getText().toString().length() == 0) {
            Toast.makeText(host, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        host.textEditor.setFocusableInTouchMode(false);
        host.textEditor.setFocusable(false);
        host.textEditor.clearFocus();
        host.keyboardButton.setBackgroundResource(R.drawable.text_font);
        host.fontButton.setBackgroundResource(R.drawable.text_font);
        host.colorButton.setBackgroundResource(R.drawable.text_font);
        host.textureButton.setBackgroundResource(R.drawable.text_font);
        host.alignButton.setBackgroundResource(R.drawable.text_font);
        host.doneButton.setBackgroundResource(R.color.color_text2);
        K96333341.hideKeyboard(host, host.textEditor);

        // Render the text view into a bitmap for the new sticker; a view never laid out is
        // measured at wrap-content size first.
        View snapshot = host.textEditor;
        if (snapshot.getMeasuredHeight() <= 0) {
            snapshot.measure(-2, -2);
            snapshot.layout(0, 0, snapshot.getMeasuredWidth(), snapshot.getMeasuredHeight());
        }
        // createBitmap throws for a zero width or height, so the measure above matters when the
        // editor has not been laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ARGB_8888);
        snapshot.draw(new Canvas(bitmap));
        // The host's resources give the drawable the screen density, so the sticker is scaled like
        // the text view it was drawn from.
        host.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(host.getResources(), bitmap)));
        host.textDialog.dismiss();
    }
}
