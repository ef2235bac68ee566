/*
 * Click handler that finishes text entry. Empty text only shows a toast. Otherwise the field is
 * made non-focusable, the done button is highlighted, the keyboard is hidden, and the field is
 * drawn into an ARGB_8888 bitmap. That bitmap is wrapped as a DrawableSticker and added to the
 * editor's sticker view, and the text dialog is then dismissed.
 */
package photoeditor.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import app.collage.DrawableSticker;

public class TextDoneClickListener implements View.OnClickListener {
	public final PhotoEditor editor;

	public TextDoneClickListener(PhotoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		// The check runs before any state changes, so an empty entry leaves focus, highlights and
		// the dialog as they were.
		if (editor.customEditText.getText().toString().length() == 0) {
			Toast.makeText(editor, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		}

		// Touch focus is turned off and focus cleared before rendering, leaving the field unable
		// to take input once its text becomes a sticker.
		editor.customEditText.setFocusableInTouchMode(false);
		editor.customEditText.setFocusable(false);
		editor.customEditText.clearFocus();

		editor.keyboardView.setBackgroundResource(R.drawable.text_font);
		editor.fontView.setBackgroundResource(R.drawable.text_font);
		editor.colorView.setBackgroundResource(R.drawable.text_font);
		editor.textureView.setBackgroundResource(R.drawable.text_font);
		editor.alignmentView.setBackgroundResource(R.drawable.text_font);
		editor.textDoneView.setBackgroundResource(R.color.color_text2);

		PhotoEditor.hideKeyboard(editor, editor.customEditText);

		Resources res = editor.getResources();

		View textView = editor.customEditText;

		Bitmap bmWithBorder;
		Canvas canvas;

		// Render the text view into a bitmap, measuring it first if it was never laid out
		if (textView.getMeasuredHeight() <= 0) {
			// A view that was never laid out has zero height, so it is measured and laid out at
			// its measured size from the origin. The bitmap takes that size, since createBitmap
			// rejects a zero width or height.
			textView.measure(-2, -2);
			bmWithBorder = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bmWithBorder);
			textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
		} else {
			// The view is already laid out, so the bitmap takes its current size and layout is
			// reapplied at the same bounds before drawing.
			bmWithBorder = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
			canvas = new Canvas(bmWithBorder);
			textView.layout(textView.getLeft(), textView.getTop(), textView.getRight(), textView.getBottom());
		}

		textView.draw(canvas);

		BitmapDrawable bd = new BitmapDrawable(res, bmWithBorder);
		// The sticker holds the rendered bitmap, so later edits to the text field do not change
		// it.
		editor.stickerView.addSticker(new DrawableSticker(bd));
		editor.textDialog.dismiss();
	}
}
