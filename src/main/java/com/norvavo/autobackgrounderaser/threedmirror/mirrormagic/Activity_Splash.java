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

import app.misc.SplashAdLoader;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.Iterator;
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
	public int splashDelay = 4000;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cut_splash);

		try {

			// Ad setup only runs with a network; any exception is swallowed so the splash still
			// shows.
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
		startImage.setVisibility(View.GONE);
		startImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stays 1 unless storage permissions still have to be requested
				int i = 1;
				// Runtime permission checks apply only from API 23; older versions go straight on.
				if (Build.VERSION.SDK_INT >= 23) {
					int read = c0.a_2.a(Activity_Splash.this,
							"android.permission.READ_EXTERNAL_STORAGE");
					int write = c0.a_2.a(Activity_Splash.this,
							"android.permission.WRITE_EXTERNAL_STORAGE");
					List<String> permissions = new ArrayList();
					// A result other than 0 means the permission is not granted yet.
					if (read != 0)
						permissions
								.add("android.permission.READ_EXTERNAL_STORAGE");
					if (write != 0)
						permissions
								.add("android.permission.WRITE_EXTERNAL_STORAGE");
					if (!permissions.isEmpty()) {
						// Request code 123 asks for the missing permissions; the tap does not
						// navigate, so the user has to tap again after granting.
						b0.a_2.c(Activity_Splash.this,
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
					// The splash finishes before the interstitial is shown, so back navigation
					// never returns here.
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
		x0.a_2 broadcastManager = x0.a_2.a(this);
		BroadcastReceiver target = updateReceiver;
		synchronized (broadcastManager.b) {
			// Removing the receiver's whole record list first means every record from repeated
			// onResume calls is cleared at once.
			ArrayList<x0.a_2.c_2> records = (ArrayList) broadcastManager.b
					.remove(target);
			if (records != null) {
				Iterator<x0.a_2.c_2> receverIterator = records
						.iterator();
				do {
					if (!receverIterator.hasNext())
						break;
					x0.a_2.c_2 receiver = receverIterator.next();
					// Records are marked as dead before being unlinked, so a delivery already
					// under way can skip them.
					receiver.d = true;
					for (int i = 0; i < receiver.a.countActions(); i++) {
						String action = receiver.a.getAction(i);
						ArrayList<x0.a_2.c_2> actionRecords = (ArrayList) broadcastManager.c
								.get(action);
						if (actionRecords != null) {
							Iterator<x0.a_2.c_2> actionIterator = actionRecords
									.iterator();
							while (actionIterator.hasNext()) {
								x0.a_2.c_2 actionRecord = actionIterator
										.next();
								// Matching is by receiver identity, so only records of this
								// activity's updateReceiver are dropped from a shared action list.
								if (actionRecord.b == target) {
									actionRecord.d = true;
									actionIterator.remove();
								}
							}
							// An action left with no receivers is removed from the map so no empty
							// lists stay behind.
							if (actionRecords.size() <= 0)
								broadcastManager.c.remove(action);
						}
					}
				} while (true);
			}
		}
		try {
			// Stops the self-repeating hide runnable; without this it would keep re-posting while
			// the activity is paused.
			handler.removeCallbacks(hideRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();

	}

	@Override
	public void onResume() {
		// Register the update receiver in the local broadcast registry
		BroadcastReceiver target = updateReceiver;
		x0.a_2 broadcastManager = x0.a_2.a(this);

		IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
		synchronized (broadcastManager.b) {
			// Each resume adds a fresh record for the same receiver; the matching removal in
			// onPause drops them all, so pause and resume must stay paired.
			x0.a_2.c_2 receiver = new x0.a_2.c_2(filter, target);
			Object records = (ArrayList) broadcastManager.b
					.get(target);
			if (records == null) {
				records = new ArrayList(1);
				broadcastManager.b
						.put(target, (ArrayList<x0.a_2.c_2>) records);
			}
			((ArrayList<x0.a_2.c_2>) records).add(receiver);
			// The filter holds only "ACTION_UPDATE_DATA", so this loop adds the record to exactly
			// one action list.
			for (int i = 0;; i++) {
				if (i >= filter.countActions()) {
					break;
				}
				String action = filter.getAction(i);
				Object actionRecords = (ArrayList) broadcastManager.c
						.get(action);
				if (actionRecords == null) {
					actionRecords = new ArrayList(1);
					broadcastManager.c.put(action,
							(ArrayList<x0.a_2.c_2>) actionRecords);
				}
				((ArrayList) actionRecords).add(receiver);
			}
		}
		try {
			hideRunnable = new Runnable() {
				@Override
				public void run() {
					// The runnable re-posts itself before swapping the views, so it keeps firing
					// every splashDelay ms until onPause removes it.
					handler.postDelayed(hideRunnable, splashDelay);
					loadingView.setVisibility(View.GONE);
					startImage.setVisibility(View.VISIBLE);
				}
			};
			// After 4000 ms the spinner is hidden and the start image shown; the image starts
			// GONE, so it cannot be tapped before then.
			handler.postDelayed(hideRunnable, splashDelay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
}
