/*
 * Fills a LinearLayout with square ImageViews and reports a tapped item to the EditCallback. It
 * adds one view per texture resource from GlobalApps.pixelBuffer, or one per colour code from
 * StickerResources.colorCodes. Each view's id is set to its array index, and the click handler
 * reads the static array at that id. The static fields must therefore hold the same arrays when a
 * tap arrives.
 */
package app.collage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class ThemeGallery {

	public static int textureIds[] = null;
	public static String colorHexes[] = null;
	public static int currentTextures[] = null;

	public static void populateTextures(Context context, LinearLayout layout,
			final EditCallback callback) {

		// The item size comes from the textureSize dimension in pixels, truncated to an int.
		int itemSize = (int) context.getResources().getDimension(R.dimen.textureSize);

		if (layout != null) {
			// Existing children are removed first, so repeated calls replace the items instead of
			// adding to them.
			layout.removeAllViewsInLayout();
		}

		// Both static fields refer to the same array object as GlobalApps.pixelBuffer; nothing is
		// copied.
		textureIds = currentTextures = GlobalApps.pixelBuffer;

		for (int i = 0; i < textureIds.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
			params.setMargins(5, 5, 5, 5);
			ImageView image = new ImageView(context);
			image.setLayoutParams(params);
			image.setImageResource(currentTextures[i]);
			// The index doubles as the view id so the shared click code can tell which entry was
			// tapped. For example, the third image has id 2 and reports textureIds[2].
			image.setId(i);

			image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The static array is read at tap time, so if a later call has replaced it,
					// the new array is used for the lookup.
					callback.onTextureSelected(textureIds[image.getId()]);
				}
			});
			layout.addView(image);
		}
	}

	public static void populateColors(Context context, LinearLayout layout,
			final EditCallback callback) {

		int itemSize = (int) context.getResources().getDimension(R.dimen.textureSize);

		if (layout != null) {
			layout.removeAllViewsInLayout();
		}

		colorHexes = StickerResources.colorCodes;
		for (int i = 0; i < colorHexes.length; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
			params.setMargins(5, 5, 5, 5);
			ImageView image = new ImageView(context);
			image.setLayoutParams(params);
			// Color.parseColor throws IllegalArgumentException for a code it cannot read, which
			// would stop the loop.
			image.setBackgroundColor(Color.parseColor(colorHexes[i]));
			image.setId(i);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The colour is parsed again from its hex string on each tap rather than
					// stored.
					callback.onColorSelected(Color
							.parseColor(colorHexes[image.getId()]));
				}
			});
			layout.addView(image);
		}

	}

}
