package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Fills the picker's container with the device's images, three square thumbnails a row, in the
 * order the media store lists them. Tapping a thumbnail hands its file path to the listener.
 */
public class GalleryAdapter {

	/** Receives the file path of the image the user tapped. */
	public interface PathPickListener {
		void onPathSelected(String path);
	}

	/**
	 * Thumbnails per row. This also divides the screen width to size each square.
	 */
	public static final int columns = 3;
	public final PathPickListener listener;
	public final DisplayImageOptions displayOptions;

	public GalleryAdapter(LinearLayout container, PathPickListener listener) {
		this.listener = listener;
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// A placeholder shows while an image loads, and the gallery icon shows if loading fails.
		builder.showImageOnLoading(R.drawable.ic_empty);
		builder.showImageOnFail(android.R.drawable.ic_menu_gallery);
		this.displayOptions = builder.build();
		Context context = container.getContext();
		// The DATA column holds each image's file path, the form every caller of the picker reads.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
		// The query can return null; then the container is left without thumbnails.
		if (cursor == null) {
			return;
		}
		// Example: a 1080-pixel-wide screen gives 360-pixel squares. For a width that is not a
		// multiple of 3, the remainder stays blank.
		int size = context.getResources().getDisplayMetrics().widthPixels / columns;
		LinearLayout row = null;
		while (cursor.moveToNext()) {
			String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			// Rows with no path are skipped, so they take no slot in the grid.
			if (path == null) {
				continue;
			}
			// A new row starts when there is none yet or the current one holds 3, so the last row
			// may be short.
			if (row == null || row.getChildCount() == columns) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				container.addView(row);
			}
			row.addView(makeThumbnail(context, path), new LinearLayout.LayoutParams(size, size));
		}
		cursor.close();
	}

	public final ImageView makeThumbnail(Context context, final String path) {
		ImageView thumbnail = new ImageView(context);
		thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The path also serves as the view's content description.
		thumbnail.setContentDescription(path);
		thumbnail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onPathSelected(path);
			}
		});
		// The file scheme is prepended because the media store gives a bare filesystem path.
		ImageLoader.getInstance().displayImage("file://" + path, thumbnail, displayOptions);
		return thumbnail;
	}
}
