/*
 * Shows a full-screen gallery screen and returns the chosen path to the activity that started it,
 * with a result code. onCreate first sets up the banner in ad_view_container, but only when the
 * network is available; otherwise it collapses that container to zero height. It then builds the
 * gallery with this activity as its pick listener. The adView field is set only by loadBannerAd,
 * so each lifecycle method checks it for null before calling on it.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import q2.f_2;
import q2.m_2;
import q2.o_2;

import r2.b_2;

import app.ads.signals.xm;
import app.ads.signals.ym;

import u2.c_2;

public class BannerGalleryActivity extends Activity implements GalleryAdapter.PathPickListener {
    public FrameLayout adContainer;
    public b_2 adView;

    /**
     * Empties adContainer, adds a new view built with the admob_Banner string resource and the
     * given size, then builds a request and passes it to that view. adContainer must already be
     * assigned, as onCreate does just before calling this.
     */
    public final void loadBannerAd(f_2 adSize) {
        this.adView = new b_2(this);
        this.adView.setAdUnitId(getResources().getString(R.string.admob_Banner));
        this.adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clearing the container first keeps a single banner view inside it if this runs again.
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);
        f_2 adSize2 = adSize;
        this.adView.setAdSizes(adSize2);
        xm adRequestBuilder = new xm();
        adRequestBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        ym build = new ym(adRequestBuilder);
        this.adView.a.d(build);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.k7531_7);
        // Any exception in the ad setup ends that setup early, but the gallery on the last line is
        // still built.
        try {
            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
                m_2.initialize(this, new c_2() {
                    @Override
                    public void a(u2.b_2 initializationStatus) {
                    }
                });
                m_2.setRequestConfiguration(new o_2(-1, -1, null, new ArrayList<String>()));
                this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                // In onCreate the container has not been laid out yet, so getWidth is normally 0.
                // Example: a 1080 px wide screen at density 2.75 gives 1080 / 2.75 = 392.7,
                // truncated to 392.
                float widthPixels = (float) this.adContainer.getWidth();
                // Falls back to the screen width while the container has not been laid out yet
                f_2 currentOrientationBannerAdSizeWithWidth = f_2.forWidth(this, (int) ((widthPixels == 0.0f ? (float) outMetrics.widthPixels : widthPixels) / outMetrics.density));
                loadBannerAd(currentOrientationBannerAdSizeWithWidth);
            } else {
                // Offline, adView stays null, so onPause, onResume and onDestroy skip it.
                this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                this.adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        // The adapter fills linear_gallery and reports a pick through onPathSelected.
        new GalleryAdapter((LinearLayout) findViewById(R.id.linear_gallery), this);
    }

    @Override
    public void onPathSelected(String path) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // The caller reads the selection from the "path" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED lets the caller tell a dismissal from a pick.
        setResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        try {
            if (this.adView != null) {
                this.adView.a();
            }
        } catch (Exception e) {
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (this.adView != null) {
                this.adView.b();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // This is the reverse of onPause, which calls adView before super.onPause.
        super.onResume();
        try {
            if (this.adView != null) {
                this.adView.c();
            }
        } catch (Exception e) {
        }
    }
}
