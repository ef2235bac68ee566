/*
 * Lists the PNG images in the crop folder under GlobalApps.saveDir, newest first, in a grid
 * labelled with each file's last-modified time, and lets the user act on one through a dialog.
 * onResume rebuilds the list from disk on every return, so files added or removed elsewhere show
 * up. The delete option rebuilds it the same way, while the other two options open DittoMirrorAct
 * or MirrorAct with the image path. When the network is available, onCreate builds a native ad
 * request that loadNativeAd renders into fl_adplaceholder and an interstitial request handed to a
 * CropedPhotoAdLoader; offline, the ad container is collapsed. onDestroy clears the adapter's
 * image cache and calls a() on the held native ad.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.CropedPhotoAdLoader;
import app.misc.CropedPhotoNoOpAdCallback;
import app.misc.DialogUtil;
import app.misc.ImageItem;
import app.misc.ImageListAdapter;

import c3.b_2;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.DittoMirrorAct;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.dittoechomirror.MirrorAct;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import q2.d_2;
import q2.k_2;
import q2.m_2;
import q2.q_2;

import app.ads.signals.aq;
import app.ads.signals.dn;
import app.ads.signals.gy;
import app.ads.signals.qn;
import app.ads.signals.xm;
import app.ads.signals.ym;

import utils.FileUtils;

import x2.s0_2;

@SuppressLint("SimpleDateFormat")
public class CropedPhoto extends Activity {

	/**
	 * Replaced by a fresh list on each loadSavedItems call, so the adapter must be handed the new
	 * reference, as onResume and the delete handler do.
	 */
	public ArrayList<ImageItem> savedItems = new ArrayList<ImageItem>();
	/**
	 * Created only on the first refresh that finds items, so it stays null while the folder is
	 * empty.
	 */
	public ImageListAdapter gridAdapter;
	public GridView gridView;
	/**
	 * Labels each item with month abbreviation, day and 12-hour time plus AM/PM marker, in the
	 * default locale.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MMM dd hh:mm aaa");
	public y2.a_2 interstitialAd;
	/**
	 * Holds the native ad currently shown so a newer one or onDestroy can call a() on it before it
	 * is dropped.
	 */
	public b_2 nativeAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k7531_32);
		try {

			RelativeLayout relAdview = (RelativeLayout) this
					.findViewById(R.id.relAds);
			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				m_2.a(this, new u2.c_2() {
					@Override
					public void a(u2.b_2 initializationStatus) {
					}
				});
				loadNativeAd();
			} else {
				// Offline, the ad container's height is set to 0 so it takes no space, and no
				// native ad is requested.
				relAdview.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		try {
			// A separate try block: a failure here does not undo the native ad request above, and
			// vice versa.
			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {

				m_2.a(this, new u2.c_2() {
					@Override
					public void a(u2.b_2 initializationStatus) {
					}
				});
				q2.e_2.a_2 requestBuilder = new q2.e_2.a_2();
				q2.e_2 request = new q2.e_2(requestBuilder);
				y2.a_2.a(this,
						this.getResources().getString(R.string.ads_Interstitial),
						request, new CropedPhotoAdLoader(this));
			}
		} catch (Exception e) {
		}
	}

	public final void loadNativeAd() {
		d_2.a_2 builder = new d_2.a_2(this,
				getResources().getString(R.string.admob_NativeAd));
		builder.b(new b_2.c_2() {
			@Override
			public void a(b_2 nativeAd) {
				// A load that arrives while the activity is going away or being recreated gets a()
				// called on it and is never attached to any view.
				if (isDestroyed() || isFinishing()
						|| isChangingConfigurations()) {
					nativeAd.a();
					return;
				}
				// Any earlier ad has a() called before the field is overwritten, so only one ad is
				// held at a time.
				if (CropedPhoto.this.nativeAd != null) {
					CropedPhoto.this.nativeAd.a();
				}
				CropedPhoto.this.nativeAd = nativeAd;
				FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
				NativeAdView adView = (NativeAdView) getLayoutInflater()
						.inflate(R.layout.ad_unified_188, null);

				populateNativeAdView(nativeAd, adView);
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}
		});

		builder
				.c(new q2.b_2() {
					@Override
					public void c(k_2 loadAdError) {
						String error =
								String.format("domain: %s, code: %d, message: %s",
										loadAdError.c,
										loadAdError.a,
										loadAdError.b);
					}
				});

		// Pass the video options on as native ad options
		q_2.a_2 videoOptionsBuilder = new q_2.a_2();
		videoOptionsBuilder.a = true;
		q_2 videoOptions = new q_2(videoOptionsBuilder);
		// The options built above (q_2 wrapped in qn inside an aq) go to builder.b.P2; if that
		// throws RemoteException, the message and exception go to s0_2.j and the ad is still
		// requested.
		try {
			builder.b.P2(new aq(4, false, -1, false, 1, new qn(videoOptions), false, 0));
		} catch (RemoteException e) {
			s0_2.j("Failed to specify native ad options", e);
		}

		d_2 adLoader = builder.a();
		xm requestBuilder = new xm();
		requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
		adLoader.a(new ym(requestBuilder));
	}

	private void populateNativeAdView(b_2 nativeAd, NativeAdView adView) {
		// Every asset view is registered on the NativeAdView here, before setNativeAd at the end
		// links the ad to these views.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
		((TextView) adView.getHeadlineView()).setText(nativeAd.e());
		adView.getMediaView().setMediaContent(nativeAd.f());
		// Optional text assets use INVISIBLE when null so the layout keeps their space; the icon
		// below uses GONE instead, so a missing icon gives up its space.
		if (nativeAd.c() == null) {
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(nativeAd.c());
		}
		if (nativeAd.d() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(nativeAd.d());
		}
		// The icon is read from the concrete gy type (field c, drawable c.b), so this cast throws
		// ClassCastException for any other native ad implementation.
		gy loadedAd = (gy) nativeAd;
		if (loadedAd.c == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(loadedAd.c.b);
			adView.getIconView().setVisibility(View.VISIBLE);
		}
		if (nativeAd.g() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAd.g());
		}
		if (nativeAd.i() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(nativeAd.i());
		}
		if (nativeAd.h() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		if (nativeAd.b() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}
		adView.setNativeAd(nativeAd);
		// The media content from f() is cast to dn to get a controller; a
		// CropedPhotoNoOpAdCallback is registered only when the controller's a() returns true.
		c_2 videoController = ((dn) nativeAd.f()).a();
		if (videoController.a()) {
			videoController.b(new CropedPhotoNoOpAdCallback(this));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, including the first after onCreate, so the grid reflects the
		// folder's current contents.
		loadSavedItems();
		gridView = (GridView) findViewById(R.id.collagegrid);

		TextView sadView = (TextView) findViewById(R.id.textview_saved_item);
		if (savedItems.size() > 0) {
			sadView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// The first non-empty load creates the adapter and click listener; later loads reuse
			// the adapter and only swap its items.
			if (gridAdapter == null) {
				gridAdapter = new ImageListAdapter(this, R.layout.k7531_21, savedItems);
				gridView.setAdapter(gridAdapter);
				gridView.setOnItemClickListener(new SavedItemClickListener());
			} else {
				gridAdapter.items = savedItems;
				gridAdapter.notifyDataSetChanged();
			}
	} else {
			// With no saved items the grid is hidden and the empty-state text shown; the branch
			// above makes the grid visible again once items exist.
			gridView.setVisibility(View.GONE);
			sadView.setVisibility(View.VISIBLE);
		}

	}

	public final void loadSavedItems() {
		savedItems = new ArrayList<ImageItem>();
		// The folder path is built by FileUtils.join from saveDir's absolute path plus a
		// separator, cropFolderPrefix and a trailing slash.
		File localFile = new File(
				FileUtils.join(new StringBuilder().append(GlobalApps.saveDir.getAbsolutePath()).append(File.separator),
						GlobalApps.cropFolderPrefix, "/"));
		if (localFile.exists()) {
			File[] files = localFile.listFiles(new PngFilter());
			// listFiles returns null when the path is not a readable directory; the list then
			// stays empty.
			if (files == null) {
				return;
			}
			// Sorted before the loop so item 0, the first grid cell, is the most recently modified
			// file.
			Arrays.sort(files, new NewestFirstComparator());
			for (int i = 0; i < files.length; i++) {
				savedItems.add(new ImageItem(
						dateFormat.format(new Date(Long.valueOf(
								files[i].lastModified()).longValue())),
						files[i].getAbsolutePath()));
			}
		}
	}

	public class SavedItemClickListener implements android.widget.AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
			// Each button handler reads savedItems.get(position) when clicked, using the position
			// tapped in the grid.
			final Dialog openDialog = new Dialog(CropedPhoto.this);
			Button b = (Button) DialogUtil.setupDialogView(0,
					openDialog.getWindow(), openDialog,
					R.layout.chooseoption, R.id.DittoEffect);
			Button delete = (Button) openDialog.findViewById(R.id.delete);
			delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openDialog.dismiss();
					GlobalApps.selectedImagePath = savedItems.get(position).path.toString();
					// Deletion and the media-scanner broadcast happen only when the path is a
					// regular file; the list is refreshed either way, so a file already gone
					// simply drops out.
					if (new File(GlobalApps.selectedImagePath).isFile()) {
						new File(GlobalApps.selectedImagePath).delete();
						// Broadcasting a scan request for the deleted path lets the media store
						// drop its entry for it.
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						intent.setData(Uri.fromFile(new File(
								GlobalApps.selectedImagePath)));
						sendBroadcast(intent);
						Toast.makeText(CropedPhoto.this,
								"Creation deleted.", Toast.LENGTH_SHORT).show();
					}
					loadSavedItems();
					gridView = (GridView) findViewById(R.id.collagegrid);

					TextView sadView = (TextView) findViewById(R.id.textview_saved_item);
					// Same refresh as onResume except the grid is not made visible here; the tap
					// came from the grid, so it is already visible when items remain.
					if (savedItems.size() > 0) {
						sadView.setVisibility(View.GONE);
						if (gridAdapter == null) {
							gridAdapter = new ImageListAdapter(CropedPhoto.this, R.layout.k7531_21, savedItems);
							gridView.setAdapter(gridAdapter);
							gridView.setOnItemClickListener(new SavedItemClickListener());
						} else {
							gridAdapter.items = savedItems;
							gridAdapter.notifyDataSetChanged();
						}
					} else {
						gridView.setVisibility(View.GONE);
						sadView.setVisibility(View.VISIBLE);
					}

				}
			});

			b.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("DefaultLocale")
				public void onClick(View v) {
					openDialog.dismiss();
					// This option sets the shared GlobalApps.adsLoaded flag to TRUE; the NorvaVo
					// option sets it to FALSE.
					GlobalApps.adsLoaded = Boolean.TRUE;
					Intent intent = new Intent(CropedPhoto.this,
							DittoMirrorAct.class);
					// The chosen file's path goes to the next activity in the "imgPath" extra; d
					// is called on interstitialAd after startActivity, only if it was set.
					intent.putExtra("imgPath", savedItems.get(position).path);
					startActivity(intent);
					if (interstitialAd != null) {
						interstitialAd.d(CropedPhoto.this);
					}
				}
			});

			Button dittoNorvaVo = (Button) openDialog
					.findViewById(R.id.NorvaVo);
			dittoNorvaVo.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("DefaultLocale")
				public void onClick(View v) {
					openDialog.dismiss();
					GlobalApps.adsLoaded = Boolean.FALSE;
					Intent intent = new Intent(CropedPhoto.this,
							MirrorAct.class);
					intent.putExtra("imgPath", savedItems.get(position).path);
					startActivity(intent);
					if (interstitialAd != null) {
						interstitialAd.d(CropedPhoto.this);
					}
				}
			});
			if (GlobalApps.adsLoaded.booleanValue()) {
					openDialog.show();
			} else {
				openDialog.show();
			}

		}
	}

	public class NewestFirstComparator implements Comparator<Object> {
		@Override
		public int compare(Object item1, Object item2) {
			// Arguments are swapped to sort newest first: for lastModified 1000 (item1) and 2000
			// (item2), 2000.compareTo(1000) is 1, so item1 sorts after item2.
			return Long.valueOf(((File) item2).lastModified()).compareTo(
					Long.valueOf(((File) item1).lastModified()));
		}
	}

	public class PngFilter implements FilenameFilter {
		@SuppressLint("DefaultLocale")
		public boolean accept(File arg0, String name) {
			// The suffix match is case-insensitive: "a.PNG" is accepted, "a.png.bak" is not.
			return name.toLowerCase().endsWith(".png");
		}
	}

	@Override
	public void onDestroy() {
		if (gridAdapter != null) {
			gridAdapter.clearImageCache();
		}
		// Exceptions from the native ad call are ignored so super.onDestroy always runs.
		try {
			if (nativeAd != null) {
				nativeAd.a();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
