/*
 * Shows a full-screen splash with a white spinning indicator and, when the network is available,
 * calls m_2.a and passes the interstitial unit string, an empty request and a SplashAdLoader to
 * c_2.e. onResume posts hideRunnable, which after splashDelay milliseconds swaps the spinner for a
 * tappable start image, and onPause removes it again together with the local broadcast receiver.
 * Tapping the image requests any missing storage permissions on API 23 and up. Only when none are
 * missing does it open Activity_Launcher_Main, finish this activity and call d on interstitialAd
 * if one has been set.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.misc.SplashAdLoader;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.List;

import l2.g_2;

import m2.o_2;

import q2.m_2;

import r2.c_2;

import u2.b_2;

@SuppressLint("SetJavaScriptEnabled")
public class Activity_Splash extends Activity {
	public static final int noneValue = 0;
	public Handler handler = new Handler();
	public c_2 interstitialAd;
	public ImageView startImage;
	public SpinKitView loadingView;
	public Runnable hideRunnable;
	/**
	 * Delay in milliseconds (4000 = 4 s) before the start image first appears and between each
	 * later run of hideRunnable.
	 */
	public int splashDelay = 4000;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cut_splash);

		// Any exception from the ad setup is swallowed, so the splash views and spinner below are
		// still set up.
		try {

			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				m_2.a(this, new u2.c_2() {
					@Override
					public void a(b_2 initializationStatus) {
					}
				});
				r2.a_2.a_3 requestBuilder = new r2.a_2.a_3();
				r2.a_2 request = new r2.a_2(requestBuilder);
				c_2.e(this, this.getResources().getString(R.string.ads_Interstitial), request,
						new SplashAdLoader(this));
			}

		} catch (Exception e) {
		}

		startImage = (ImageView) findViewById(R.id.img_app_start);
		loadingView = findViewById(R.id.spinKitView1);
		g_2 circle = new o_2();
		circle.e(Color.WHITE);
		loadingView.setIndeterminateDrawable(circle);
		loadingView.setVisibility(View.VISIBLE);
		// The start image stays hidden until hideRunnable runs, so the user cannot tap through
		// before the delay.
		startImage.setVisibility(View.GONE);
		startImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stays 1 unless storage permissions still have to be requested
				int i = 1;
				if (Build.VERSION.SDK_INT >= 23) {
					int read = ContextCompat.checkSelfPermission(Activity_Splash.this,
							"android.permission.READ_EXTERNAL_STORAGE");
					int write = ContextCompat.checkSelfPermission(Activity_Splash.this,
							"android.permission.WRITE_EXTERNAL_STORAGE");
					List<String> permissions = new ArrayList();
					if (read != 0)
						permissions
								.add("android.permission.READ_EXTERNAL_STORAGE");
					if (write != 0)
						permissions
								.add("android.permission.WRITE_EXTERNAL_STORAGE");
					// checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is
					// held; any missing ones are requested together with request code 123 and this
					// tap does not navigate, so a later tap rechecks and proceeds once both are
					// granted.
					if (!permissions.isEmpty()) {
						ActivityCompat.requestPermissions(Activity_Splash.this,
								(String[]) permissions
										.toArray(new String[permissions.size()]),
								123);
						i = 0;
					}
				}

				if (i != 0) {
					Intent intent = new Intent();
					intent.setClass(Activity_Splash.this,
							Activity_Launcher_Main.class);
					startActivity(intent);
					finish();
					if (interstitialAd != null)
						interstitialAd.d(Activity_Splash.this);
				}

			}
		});

	}

	@Override
	public void onPause() {
		// Unregister the update receiver from the local broadcast registry
		LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
		try {
			handler.removeCallbacks(hideRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();

	}

	@Override
	public void onResume() {
		// Register the update receiver in the local broadcast registry
		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
				new IntentFilter("ACTION_UPDATE_DATA"));
		try {
			hideRunnable = new Runnable() {
				@Override
				public void run() {
					// Reposts itself first, so the swap repeats every splashDelay until onPause
					// removes the callback.
					handler.postDelayed(hideRunnable, splashDelay);
					loadingView.setVisibility(View.GONE);
					startImage.setVisibility(View.VISIBLE);
				}
			};
			handler.postDelayed(hideRunnable, splashDelay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	/**
	 * Registered for the "ACTION_UPDATE_DATA" action only while resumed, between onResume and
	 * onPause.
	 */
	public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
}
