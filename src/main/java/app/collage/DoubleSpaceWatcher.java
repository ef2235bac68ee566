/*
 * Watches an EditText in NameBehindPhotoActivity on every change and, if the text ends in two
 * spaces, shows a toast and clears the whole field.
 */
package app.collage;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.NameBehindPhotoActivity;

public class DoubleSpaceWatcher implements TextWatcher {
	public final EditText editText;
	public final NameBehindPhotoActivity host;

	public DoubleSpaceWatcher(NameBehindPhotoActivity host, EditText editText) {
		this.host = host;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String c = s.toString();
		// Only text longer than two characters is checked, so a field holding just two spaces is
		// kept. For example, "ab  " has length 4 and ends with "  ", so it is cleared.
		if (c.length() > 2) {
			if (c.length() >= 2) {
				String endSpace = c.substring(c.length() - 2);
				if (endSpace.equalsIgnoreCase("  ")) {
					Toast.makeText(host, "Only one space allow at time",
							Toast.LENGTH_LONG).show();
					// Clearing the field fires onTextChanged again with an empty string, which the
					// length check ignores, so this does not loop.
					this.editText.setText("");
				}
			}
		}
	}
}
