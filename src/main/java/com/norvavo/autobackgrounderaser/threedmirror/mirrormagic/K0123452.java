/*
 * Runs the saved-images grid. When a network is present, onCreate also calls m_2.a with an empty
 * callback, starts a native ad load that fills fl_adplaceholder and requests an interstitial
 * through ActivityAdLoader. onResume replaces savedItems through loadSavedItems and pushes it into
 * the single ImageListAdapter, and the item click reads that same list by position. nativeAd holds
 * one ad at a time: a newer arrival and onDestroy both call a() on the one held.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.misc.ActivityAdLoader;
import app.misc.ActivityNoOpAdCallback;
import app.misc.ImageItem;
import app.misc.ImageListAdapter;

import c3.b_2;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FileFilter;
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

import x2.s0_2;

/**
 * My creations: the images saved in GlobalApps.saveDir, newest first. A tap opens the image in
 * ImageDetailActivity, which can delete or share it; the grid is rebuilt on every resume.
 */
@SuppressLint("SimpleDateFormat")
public class K0123452 extends Activity {

	/**
	 * loadSavedItems assigns a new list here rather than clearing this one, which is why onResume
	 * points the adapter's items at it again.
	 */
	public ArrayList<ImageItem> savedItems = new ArrayList<ImageItem>();
	public ImageListAdapter gridAdapter;
	public GridView gridView;
	/**
	 * hh is the 12-hour field, so a file last changed at 15:07 shows 03:07 with the PM marker
	 * after it.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"MMM dd hh:mm aaa");
	public y2.a_2 interstitialAd;
	public b_2 nativeAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k7531_32);
		// The whole ad setup sits in a try with an empty catch, so any exception there is dropped
		// and the grid setup below still runs.
		try {
			RelativeLayout relAdview = (RelativeLayout) findViewById(R.id.relAds);
			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				m_2.a(this, new u2.c_2() {
					@Override
					public void a(u2.b_2 initializationStatus) {
					}
				});
				loadNativeAd();
				q2.e_2.a_2 requestBuilder = new q2.e_2.a_2();
				q2.e_2 request = new q2.e_2(requestBuilder);
				y2.a_2.a(this, getResources().getString(R.string.ads_Interstitial),
						request, new ActivityAdLoader(this));
			} else {
				// Without a network the ad container's height is set to 0 so it takes no room
				// above the grid.
				relAdview.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		gridView = (GridView) findViewById(R.id.collagegrid);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(K0123452.this, ImageDetailActivity.class);
				// position indexes savedItems, which onResume keeps in step with the adapter's
				// items.
				intent.putExtra("imgPath", savedItems.get(position).path);
				startActivity(intent);
				// The interstitial is shown after the detail screen is started, only if it has loaded.
				if (interstitialAd != null) {
					interstitialAd.d(K0123452.this);
				}
			}
		});
	}

	public final void loadNativeAd() {
		d_2.a_2 builder = new d_2.a_2(this,
				getResources().getString(R.string.admob_NativeAd));
		builder.b(new b_2.c_2() {
			@Override
			public void a(b_2 nativeAd) {
				// An ad that arrives after the activity is closing is released at once.
				if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
					nativeAd.a();
					return;
				}
				// Before the new ad is stored, the one held before gets a(), so only the latest is
				// kept.
				if (K0123452.this.nativeAd != null) {
					K0123452.this.nativeAd.a();
				}
				K0123452.this.nativeAd = nativeAd;
				FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
				NativeAdView adView = (NativeAdView) getLayoutInflater()
						.inflate(R.layout.ad_unified_188, null);
				populateNativeAdView(nativeAd, adView);
				// The placeholder is emptied first so a second load replaces the old ad view
				// instead of stacking below it.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}
		});
		// Load failures are ignored and the placeholder keeps whatever it showed.
		builder.c(new q2.b_2() {
			@Override
			public void c(k_2 loadAdError) {
			}
		});
		q_2.a_2 videoOptionsBuilder = new q_2.a_2();
		videoOptionsBuilder.a = true;
		q_2 videoOptions = new q_2(videoOptionsBuilder);
		try {
			// A RemoteException here is only logged, so the load below still goes ahead without
			// these options.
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
		// Each optional asset is hidden when the ad lacks it.
		showText(adView.getBodyView(), nativeAd.c());
		showText(adView.getCallToActionView(), nativeAd.d());
		showText(adView.getPriceView(), nativeAd.g());
		showText(adView.getStoreView(), nativeAd.i());
		showText(adView.getAdvertiserView(), nativeAd.b());
		// The icon is read through a cast to gy and its field c, unlike the other assets, and a
		// null c hides the icon with GONE.
		gy loadedAd = (gy) nativeAd;
		if (loadedAd.c == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(loadedAd.c.b);
			adView.getIconView().setVisibility(View.VISIBLE);
		}
		// A missing rating uses INVISIBLE, which keeps the bar's space in the layout, whereas a
		// missing icon collapses with GONE.
		if (nativeAd.h() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		// The ad is bound only after every asset view is filled.
		adView.setNativeAd(nativeAd);
		c_2 videoController = ((dn) nativeAd.f()).a();
		if (videoController.a()) {
			videoController.b(new ActivityNoOpAdCallback(this));
		}
	}

	/**
	 * A null text hides the view but keeps its space. A non-null text needs the view to be a
	 * TextView, or the cast throws ClassCastException.
	 */
	private static void showText(View view, String text) {
		if (text == null) {
			view.setVisibility(View.INVISIBLE);
		} else {
			view.setVisibility(View.VISIBLE);
			((TextView) view).setText(text);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilt on every resume, so a creation deleted in the detail screen is gone on return.
		loadSavedItems();
		TextView emptyView = (TextView) findViewById(R.id.textview_saved_item);
		if (savedItems.size() > 0) {
			emptyView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// The adapter is created on the first resume with items. Later resumes swap its items
			// field and call notifyDataSetChanged instead of rebuilding it.
			if (gridAdapter == null) {
				gridAdapter = new ImageListAdapter(this, R.layout.k7531_21, savedItems);
				gridView.setAdapter(gridAdapter);
			} else {
				gridAdapter.items = savedItems;
				gridAdapter.notifyDataSetChanged();
			}
		} else {
			// saveDir also holds the work folders, so it can have entries but no creation.
			gridView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Lists only files ending in .png that sit directly in saveDir, with no descent into
	 * subfolders, newest first. If listFiles returns null, for example when the folder is missing,
	 * savedItems stays empty and onResume shows the empty view.
	 */
	public final void loadSavedItems() {
		savedItems = new ArrayList<ImageItem>();
		File[] files = GlobalApps.saveDir.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				// Folders (Temp, temp, the cut-out folder) are skipped; case-insensitive like CropedPhoto.
				return file.isFile() && file.getName().toLowerCase().endsWith(".png");
			}
		});
		if (files == null) {
			return;
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File file1, File file2) {
				// The arguments are swapped to sort in descending order: files changed at 100 and
				// 200 ms come out as 200 then 100. Long.compare avoids the overflow a long
				// subtraction cast to int could hit.
				return Long.compare(file2.lastModified(), file1.lastModified());
			}
		});
		for (File file : files) {
			savedItems.add(new ImageItem(dateFormat.format(new Date(file.lastModified())),
					file.getAbsolutePath()));
		}
	}

	@Override
	public void onDestroy() {
		// gridAdapter is null if no resume ever found a creation, hence the check before clearing
		// its cache.
		if (gridAdapter != null) {
			gridAdapter.clearImageCache();
		}
		// The ad release is wrapped so an exception there cannot stop super.onDestroy from
		// running.
		try {
			if (nativeAd != null) {
				nativeAd.a();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
