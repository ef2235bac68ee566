/*
 * Displays one saved creation, named by the "imgPath" intent extra, with delete and share buttons
 * and a native ad slot. onCreate copies the path into GlobalApps.selectedImagePath, decodes it
 * into bitmap and shows it. The share button commits that path and a "sharecollage" value to the
 * "myshare" preferences, then opens CreationsActivity, which reads "path" back from there. Delete
 * opens a confirmation dialog whose yes button goes to DeleteCreationClickListener. loadNativeAd
 * renders an ad into the placeholder, and onDestroy recycles the bitmap and releases the ad.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.misc.DeleteCreationClickListener;
import app.misc.DialogNoOpAdCallback;
import app.misc.DismissDialogClickListener;

import c3.b_2;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.Objects;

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

public class ImageDetailActivity extends Activity {
	public ImageView shareImage;
	public static final int defaultFlag = 0;
	public ImageView deleteButton, shareButton;
	/**
	 * Created once in onCreate and reused by every share click. commit writes synchronously, so
	 * CreationsActivity, started right after, reads the new path.
	 */
	public SharedPreferences.Editor editor;
	/**
	 * Full-size decode of the shown image, recycled in onDestroy.
	 */
	public Bitmap bitmap;
	public b_2 nativeAd;

	@Override
	@SuppressLint("CommitPrefEdits")
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The title bar must be removed before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_delete_share);
		// The editor is kept in a field and committed later in the click handler, which is why the
		// CommitPrefEdits lint is suppressed.
		editor = getSharedPreferences("myshare", MODE_PRIVATE).edit();

		try {

			final RelativeLayout relAds = findViewById(R.id.relAds);
			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				m_2.a(this,
						new u2.c_2() {
							@Override
							public void a(u2.b_2 initializationStatus) {
							}
						});
				loadNativeAd();
			} else {

				// Without a network no ad is requested, and the container collapses to zero
				// height.
				relAds.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		this.shareImage = ((ImageView) findViewById(R.id.imgShare));
		this.deleteButton = ((ImageView) findViewById(R.id.imgDeleteButton));
		this.shareButton = ((ImageView) findViewById(R.id.imgShareButton));

		String imagePath = getIntent().getStringExtra("imgPath");
		// The share click reads this global rather than the local variable, so the value stored
		// here is the one passed on to CreationsActivity.
		GlobalApps.selectedImagePath = imagePath;
		// decodeFile returns null when the file cannot be decoded, and the image view is then left
		// empty.
		bitmap = BitmapFactory.decodeFile(imagePath);
		this.shareImage.setImageBitmap(this.bitmap);
		this.shareImage.invalidate();

		this.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ImageDetailActivity activity = ImageDetailActivity.this;
				Objects.requireNonNull(activity);

				Dialog closeDialog = new Dialog(activity);
				closeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				closeDialog.setContentView(R.layout.k753133_);

				closeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				// A touch outside does not dismiss the dialog, so the yes and no buttons decide
				// the outcome.
				closeDialog.setCanceledOnTouchOutside(false);
				Button yesButton = (Button) closeDialog.findViewById(R.id.imageviewYes);
				Button noButton = (Button) closeDialog.findViewById(R.id.imageviewNo);
				((TextView) closeDialog.findViewById(R.id.textview_dialog)).setText("Are you sure you want to delete Your Creation?. You will lose it permanently.");

				yesButton.setOnClickListener(new DeleteCreationClickListener(activity, closeDialog));

				noButton.setOnClickListener(new DismissDialogClickListener(activity, closeDialog));
				closeDialog.show();
			}
		});

		this.shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ImageDetailActivity activity = ImageDetailActivity.this;

				Objects.requireNonNull(activity);
				try {

					File saveDir = GlobalApps.saveDir;
					activity.editor.putInt("sharecollage", 1);
					// Both values go into one editor batch, and commit stores them together before
					// the next screen starts.
					activity.editor.putString("path", GlobalApps.selectedImagePath);
					activity.editor.commit();
					Intent creationIntent = new Intent(activity, CreationsActivity.class);
					activity.startActivity(creationIntent);
				} catch (Exception localException) {
				}
			}
		});
	}

	/**
	 * Renders ads the same way as CreationsActivity but builds the loader through a builder. The
	 * render listener, the options and an empty failure callback are added before builder.a()
	 * creates the loader, which then sends one request.
	 */
	public final void loadNativeAd() {

		String nativeadmobid = getResources().getString(R.string.admob_NativeAd);

		d_2.a_2 builder = new d_2.a_2(ImageDetailActivity.this, nativeadmobid);
		builder.b(new b_2.c_2() {

			@Override
			public void a(b_2 nat) {

				// An ad arriving while the activity is finishing, destroyed or being recreated
				// gets a() called at once and is not shown.
				if (isDestroyed() || isFinishing()
						|| isChangingConfigurations()) {
					nat.a();
					return;
				}
				// The older ad gets a() before being replaced, so nativeAd never holds more than
				// one.
				if (nativeAd != null) {
					nativeAd.a();
				}
				nativeAd = nat;

				final FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
				LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
				NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified_275, null);

				ImageDetailActivity activity = ImageDetailActivity.this;
				Objects.requireNonNull(activity);

				// Register the asset views.
				adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
				adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
				adView.setBodyView(adView.findViewById(R.id.ad_body));
				adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
				adView.setIconView(adView.findViewById(R.id.ad_app_icon));
				adView.setPriceView(adView.findViewById(R.id.ad_price));
				adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
				adView.setStoreView(adView.findViewById(R.id.ad_store));
				adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

				((TextView) adView.getHeadlineView()).setText(nat.e());
				adView.getMediaView().setMediaContent(nat.f());

				// Hide the optional assets that the ad does not provide.
				if (nat.c() == null) {
					adView.getBodyView().setVisibility(View.INVISIBLE);
				} else {
					adView.getBodyView().setVisibility(View.VISIBLE);
					((TextView) adView.getBodyView()).setText(nat.c());
				}

				if (nat.d() == null) {
					adView.getCallToActionView().setVisibility(View.INVISIBLE);
				} else {
					adView.getCallToActionView().setVisibility(View.VISIBLE);
					((Button) adView.getCallToActionView()).setText(nat.d());
				}

				if (((gy) nat).c == null) {
					// The icon uses GONE so its space collapses, while the other absent assets use
					// INVISIBLE and keep their slot.
					adView.getIconView().setVisibility(View.GONE);
				} else {
					((ImageView) adView.getIconView()).setImageDrawable(
							((gy) nat).c.b);
					adView.getIconView().setVisibility(View.VISIBLE);
				}

				if (nat.g() == null) {
					adView.getPriceView().setVisibility(View.INVISIBLE);
				} else {
					adView.getPriceView().setVisibility(View.VISIBLE);
					((TextView) adView.getPriceView()).setText(nat.g());
				}

				if (nat.i() == null) {
					adView.getStoreView().setVisibility(View.INVISIBLE);
				} else {
					adView.getStoreView().setVisibility(View.VISIBLE);
					((TextView) adView.getStoreView()).setText(nat.i());
				}

				if (nat.h() == null) {
					adView.getStarRatingView().setVisibility(View.INVISIBLE);
				} else {
					((RatingBar) adView.getStarRatingView()).setRating(
							nat.h().floatValue());
					adView.getStarRatingView().setVisibility(View.VISIBLE);
				}

				if (nat.b() == null) {
					adView.getAdvertiserView().setVisibility(View.INVISIBLE);
				} else {
					((TextView) adView.getAdvertiserView()).setText(nat.b());
					adView.getAdvertiserView().setVisibility(View.VISIBLE);
				}

				adView.setNativeAd(nat);

				// Get the video controller for the ad.
				c_2 vc = ((dn) nat.f()).a();

				if (vc.a()) {

					vc.b(new DialogNoOpAdCallback(activity));
				}
				// Clearing first leaves only the newest ad view in the placeholder.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);

			}
		});
		q_2.a_2 adOptions = new q_2.a_2();
		adOptions.a = true;
		q_2 options = new q_2(adOptions);

		try {

			if (false) {
				throw (RemoteException) null;
			}
			builder.b.P2(new aq(4, false, -1, false, 1, new qn(options), false, 0));
		} catch (RemoteException e) {

			s0_2.j("Failed to specify native ad options", e);

		}
		// The failure callback is empty, so a failed load leaves the placeholder as it was.
		builder.c(new q2.b_2() {
			@Override
			public void c(k_2 adError) {
			}
		});
		d_2 adLoader = builder.a();

		xm builder2 = new xm();
		builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
		ym adRequest = new ym(builder2);
		adLoader.a(adRequest);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Recycling frees the pixel memory now instead of waiting for collection. The field is
		// nulled afterwards so that nothing later in this instance reaches the recycled bitmap.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}

		try {
			// The release is wrapped so that an exception from it cannot skip super.onDestroy.
			if (nativeAd != null) {
				nativeAd.a();
			}
		} catch (Exception localException) {
		}
		// System.gc is only a request, and the runtime may ignore it.
		System.gc();
		super.onDestroy();
	}
}
