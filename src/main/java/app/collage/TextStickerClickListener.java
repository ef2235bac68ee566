/*
 * Turns the text typed in StickerEditActivity into a sticker. Empty text only shows a toast.
 * Otherwise the EditText is made unfocusable, the OK button is highlighted, the keyboard is
 * hidden, and the EditText is drawn into an ARGB_8888 bitmap. That bitmap is wrapped as a
 * DrawableSticker, added to the host's sticker group, and the dialog is dismissed.
 */
package app.collage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;

public class TextStickerClickListener implements View.OnClickListener {
	public final StickerEditActivity host;

	public TextStickerClickListener(StickerEditActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		String textValue = host.textEditText.getText().toString();
		// Empty input returns here and leaves the dialog open so the user can type.
		if (textValue.length() == 0) {
			Toast.makeText(host, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// The EditText stops taking focus and input once its text is turned into a sticker.
			host.textEditText.setFocusableInTouchMode(false);
			host.textEditText.setFocusable(false);
			host.textEditText.clearFocus();
			host.keyboardButton.setBackgroundResource(R.drawable.text_font);
			host.fontButton.setBackgroundResource(R.drawable.text_font);
			host.colorButton.setBackgroundResource(R.drawable.text_font);
			host.textureButton.setBackgroundResource(R.drawable.text_font);
			host.alignButton.setBackgroundResource(R.drawable.text_font);
			host.oKButton.setBackgroundResource(R.color.color_text2);
			StickerEditActivity.hideKeyboard(host, host.textEditText);
			
			
			// Render the text view into a bitmap for the new sticker
			Resources resources = host.getResources();
			final View snapshot = host.textEditText;
			Bitmap bitmap = null;
			Canvas canvas = null;
			// A view that has no measured height yet is measured with -2 for both specs and laid
			// out at the origin, so its measured size sets the bitmap size.
			if (snapshot.getMeasuredHeight() <= 0) {
				snapshot.measure(-2, -2);
				bitmap = Bitmap.createBitmap(
						snapshot.getMeasuredWidth(),
						snapshot.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				canvas = new Canvas(bitmap);
				snapshot.layout(0, 0, snapshot.getMeasuredWidth(),
						snapshot.getMeasuredHeight());
			} else {
				// A view that is already measured keeps its current size and position, so the
				// bitmap matches its on-screen size.
				bitmap = Bitmap.createBitmap(snapshot.getWidth(),
						snapshot.getHeight(),  Bitmap.Config.ARGB_8888);
				canvas = new Canvas(bitmap);
				snapshot.layout(snapshot.getLeft(), snapshot.getTop(),
						snapshot.getRight(), snapshot.getBottom());
			}

			// The text and background of the view at this moment are captured into the bitmap;
			// later edits to the EditText do not change the sticker.
			snapshot.draw(canvas);

			BitmapDrawable btd = new BitmapDrawable(resources, bitmap);
			// The sticker draws the captured bitmap through a BitmapDrawable, so its size is the
			// bitmap's size.
			host.stickerGroup.addSticker(new DrawableSticker(btd));
			host.dialog.dismiss();
			
		}
	}
}
