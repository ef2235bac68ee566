package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * Application state shared by every screen: the folders the app saves into, the bitmaps handed
 * from one screen to the next, and the image picker.
 */
public class GlobalApps extends Application {

	/**
	 * Every folder field starts as this same File object under external storage.
	 */
	public static File saveDir = new File(Environment.getExternalStorageDirectory(), "Pictures/PhotoMirrorEditor");
	public static File galleryDir = saveDir;
	public static File appDirectory = saveDir;
	public static String cropFolderPrefix = "Croped Gallery";
	public static String lastSavedName = "temp.png";
	public static String outputPath = "camera.png";
	/**
	 * Built once when the class loads; later changes to saveDir or lastSavedName do not update it.
	 */
	public static String shareImageUri = Uri.fromFile(new File(saveDir, "Temp/" + lastSavedName)).toString();
	// The address of the promotion page is not part of this source; nothing is decoded from it.
	public static String appSecret = "";
	public static String currentPath = "";
	public static String selectedImagePath;

	/**
	 * These are defaults; nothing in this class reads the real display size.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	// True when the cut-out goes on to the Ditto mirror, false for the Echo mirror.
	public static Boolean adsLoaded = Boolean.FALSE;
	public static boolean isProcessing;
	public static boolean isSaveInProgress;

	/**
	 * Four texture drawable ids.
	 */
	public static int[] pixelBuffer = {R.drawable.texture1, R.drawable.texture2, R.drawable.texture3, R.drawable.texture4};

	public static Bitmap previewBitmap;
	public static Bitmap overlayBitmap;
	public static Bitmap sourceBitmap;
	public static Bitmap backgroundBitmap;
	public static Bitmap shareBitmap;
	public static Bitmap watermarkBitmap;
	public static Bitmap resultBitmap;
	public static Bitmap maskBitmap;
	public static Bitmap logoBitmap;
	public static Bitmap thumbnailBitmap;

	@Override
	public void onCreate() {
		super.onCreate();
		// The image loader must be initialised before any displayImage call, such as
		// GalleryAdapter's thumbnails. Application.onCreate runs before any activity starts.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/** Opens the gallery screen; the caller gets the picked file back in onActivityResult. */
	public static void openImagePicker(int requestCode, Activity activity) {
		// The request code comes back unchanged to the caller's onActivityResult.
		activity.startActivityForResult(new Intent(activity, BannerGalleryActivity.class), requestCode);
	}

	/** The path the gallery returned, or the file behind the result's data URI. */
	public static String getPathFromUri(Context context, Intent data) {
		// A path extra takes precedence. A result with neither a path extra nor data returns null.
		String path = data.getStringExtra("path");
		Uri uri = data.getData();
		if (path != null || uri == null) {
			return path;
		}
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		if (cursor == null) {
			// With no cursor, the URI's own path is returned. For a content URI, that is not a
			// filesystem path.
			return uri.getPath();
		}
		cursor.moveToFirst();
		path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
		cursor.close();
		return path;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// There is no active network when this is null, so the result is false.
		return info != null && info.isConnected();
	}

	public static String decryptString(String value) {
		return value;
	}
}
