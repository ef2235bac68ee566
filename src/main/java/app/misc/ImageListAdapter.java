/*
 * Shows ImageItem rows, each with its title and an image loaded asynchronously from its file path
 * through the shared Universal Image Loader instance. Placeholder drawables cover loading, failure
 * and empty paths. clearImageCache empties that loader's memory and disk caches.
 */
package app.misc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.Activity_Launcher_Main;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageListAdapter extends ArrayAdapter<ImageItem> {
	public ArrayList<ImageItem> items;
	public Context context;
	public DisplayImageOptions displayOptions;
	public ImageLoader imageLoader;

	public ImageListAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> items){
		super(context, layoutResourceId, items);
	    this.context=context;
	    this.items = new ArrayList<ImageItem>();
	    // Keeps the caller's list object itself, not a copy, so changes made through that list
	    // show up in getCount and getView.
	    this.items = items;
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions.Builder optionsbuilder = new DisplayImageOptions.Builder();
		optionsbuilder.showImageOnLoading(R.drawable.ic_empty);
		optionsbuilder.showImageOnFail(android.R.drawable.ic_menu_gallery);
		optionsbuilder.showImageForEmptyUri(android.R.drawable.ic_menu_gallery);
		
		this.displayOptions = optionsbuilder.build();
	}
	
	public void clearImageCache() {
		// Each clear checks the loader's configuration first; the disk cache is cleared twice.
		imageLoader.clearMemoryCache();

		imageLoader.clearDiskCache();

		imageLoader.clearDiskCache();
	}
	
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// A fresh row is inflated on every call, and convertView is never reused.
		View rowView = inflater.inflate(R.layout.k7531_21, parent, false);
		
		ImageView imageView = rowView.findViewById(R.id.imageViewItem9);
		TextView textView = rowView.findViewById(R.id.textViewItem9);
	
		// Both sides use half the screen height, so thumbnails are square. On a screen 1920 pixels
		// high, each one is 960 by 960.
		imageView.getLayoutParams().width = Activity_Launcher_Main.screenHeight/2;
		imageView.getLayoutParams().height = Activity_Launcher_Main.screenHeight/2;

		ImageItem item = items.get(position);
		
		textView.setText(item.title);
		imageLoader.displayImage("file://" + item.path, imageView, this.displayOptions);
		
		return rowView;
	}

	@Override
	public int getCount() {
		// Counts this adapter's own items list.
		return this.items.size();
	}
}
