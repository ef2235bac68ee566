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

import imageloader.DisplayOptions;
import imageloader.ImageLoaderHelper;

/**
 * List adapter showing square thumbnails loaded from local file paths.
 */
public class ImageListAdapter extends ArrayAdapter<ImageItem> {
	public ArrayList<ImageItem> items;
	public Context context;
	public DisplayOptions displayOptions;
	public ImageLoaderHelper imageLoader;

	public ImageListAdapter(Context context, int layoutResourceId, ArrayList<ImageItem> items){
		super(context, layoutResourceId, items);
	    this.context=context;
	    this.items = new ArrayList<ImageItem>();
	    // The caller's list is kept, not copied, so later changes to it show up in the count and
	    // rows.
	    this.items = items;
		imageLoader = ImageLoaderHelper.getInstance();
		DisplayOptions.OptionsBuilder optionsbuilder = new DisplayOptions.OptionsBuilder();
		optionsbuilder.loadingImageRes = R.drawable.ic_empty;
		optionsbuilder.failImageRes = android.R.drawable.ic_menu_gallery;
		optionsbuilder.emptyUriImageRes = android.R.drawable.ic_menu_gallery;
		
		this.displayOptions = optionsbuilder.build();
	}
	
	public void clearImageCache() {
		// checkConfiguration is called before each cache access; the disk cache is cleared twice.
		imageLoader.checkConfiguration();

		imageLoader.configuration.memoryCache.clear();

		imageLoader.checkConfiguration();

		imageLoader.configuration.diskCache.clear();

		imageLoader.checkConfiguration();

		imageLoader.configuration.diskCache.clear();
	}
	
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// A new row is inflated on every call, so convertView is never reused.
		View rowView = inflater.inflate(R.layout.k7531_21, parent, false);
		
		ImageView imageView = rowView.findViewById(R.id.imageViewItem9);
		TextView textView = rowView.findViewById(R.id.textViewItem9);
	
		// Both sides use half the screen height, which keeps the thumbnail square.
		imageView.getLayoutParams().width = Activity_Launcher_Main.screenHeight/2;
		imageView.getLayoutParams().height = Activity_Launcher_Main.screenHeight/2;

		ImageItem item = items.get(position);
		
		textView.setText(item.title);
		// The file scheme is prepended because item.path is a bare filesystem path.
		imageLoader.displayImage("file://" + item.path, imageView, this.displayOptions);
		
		return rowView;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}
}
