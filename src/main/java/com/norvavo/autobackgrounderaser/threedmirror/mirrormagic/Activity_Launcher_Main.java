/*
 * Serves as the app's home screen. Each feature button first checks storage permissions, then
 * either opens an image picker with a request code or starts an editor activity directly. Picker
 * results come back through onActivityResult, which resolves a file path, usually decodes a scaled
 * bitmap into a static GlobalApps field, and then starts the matching editor; those static fields
 * must be set before startActivity, because the targets are given no extras. When the network is
 * available, onCreate also loads a native ad into a placeholder frame, loads a page into a WebView
 * and requests an interstitial. onCreate measures the screen and stores its size here and in
 * GlobalApps for later decoding.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.misc.ImageDecoder;
import app.misc.MainAdLoader;
import app.misc.MainNoOpAdCallback;

import c3.b_2;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.obvofen.RemoveBackgroundActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor.MirrorActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.CollageEditorActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerEditActivity;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333341;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.K96333351;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage.StickerTextEditorActivity;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.signals.aq;
import app.ads.signals.dn;
import app.ads.signals.gy;
import app.ads.signals.qn;
import app.ads.signals.xm;
import app.ads.signals.ym;

import q2.d_2;
import q2.k_2;
import q2.m_2;
import q2.q_2;

import x2.s0_2;

/**
 * Needed because onCreate turns on JavaScript for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
public class Activity_Launcher_Main extends Activity {

    public AlertDialog.Builder dialogBuilder;
    /**
     * Request codes passed to GlobalApps.openImagePicker and matched in onActivityResult. The
     * literals 1 and 101 are also used as codes there, so any new value must differ from those and
     * from each other.
     */
    public int freeCollageRequest = 501, cascadeRequest = 502, instaSquareRequest = 503, textCollageRequest = 504,
            photoEditorRequest = 505;

    /**
     * Defaults until onCreate runs. onCreate stores the display's x size in screenHeight and its y
     * size in screenWidth, so a 1080x2340 portrait display gives screenHeight=1080 and
     * screenWidth=2340.
     */
    public static int screenWidth = 800;
    public static int screenHeight = 480;

    /**
     * Display size from onCreate, used as decode bounds for the collage and editor request codes.
     * It is null until onCreate has run.
     */
    public android.graphics.Point screenSize;

    /**
     * The object most recently shown in the ad placeholder. a() is called on it before it is
     * replaced and again in onDestroy.
     */
    public b_2 nativeAd;
    public WebView webView;

    /**
     * Builds a list of whichever of the read and write storage permissions are not yet granted. If
     * the list is not empty, it requests them with code 123 and returns false, so the caller skips
     * its action on that tap and the user must tap again once permission is granted. Returns true
     * only when both are already granted.
     */
    public static boolean checkStoragePermissions(Activity_Launcher_Main act) {

        int readCheck = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE);
        int storageCheck = ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> permissionsRequired = new ArrayList<>();

        if (readCheck != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (storageCheck != PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!permissionsRequired.isEmpty()) {
            ActivityCompat.requestPermissions(act, permissionsRequired.toArray(new String[permissionsRequired.size()]), 123);
            return false;
        } else
            return true;
    }

    /**
     * Builds a loader from the admob_NativeAd string resource and registers the display callback,
     * the options and the error callback. Only then does builder.a() create the loader, so all
     * three are in place when the request is sent.
     */
    public final void loadNativeAd(){

        d_2.a_2 builder = new d_2.a_2(this, getResources().getString(R.string.admob_NativeAd));

        builder.b(
                new b_2.c_2() {
                    @Override
                    public void a(b_2 newNativeAd) {
                        // If the activity is ending or being recreated, a() is called on the new
                        // object and it is dropped rather than attached to a layout that is going
                        // away.
                        if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                            newNativeAd.a();
                            return;
                        }

                        // The previous object gets the same a() call before the field is
                        // overwritten, so only one is held at a time.
                        if (nativeAd != null) {
                            nativeAd.a();
                        }

                        nativeAd = newNativeAd;

                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);

                        NativeAdView adView;


                            // Inflated with no parent because the view is filled first and only
                            // then added to the frame.
                            adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_275, null);


                        populateNativeAdView(newNativeAd, adView);
                        // Clearing the frame keeps exactly one ad view in the placeholder when a
                        // later load replaces an earlier one.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // These q_2 options are wrapped in qn and passed inside the aq argument below.
        q_2.a_2 videoOptionsBuilder = new q_2.a_2();
        videoOptionsBuilder.a = true;
        q_2 videoOptions = new q_2(videoOptionsBuilder);

        // native ad options carrying the video options
        try {
            // The call can throw RemoteException. That is logged through s0_2.j, and loading
            // continues without these options.
            builder.b.P2(new aq(4, false, -1, false, 1, new qn(videoOptions), false, 0));
        } catch (RemoteException e) {
            s0_2.j("Failed to specify native ad options", e);
        }

        builder.c(
                new q2.b_2() {
                    @Override
                    public void c(k_2 loadAdError) {
                        // For example, domain X with code 3 and message M is shown as "Failed to
                        // load native ad: domain: X, code: 3, message: M".
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.c,
                                        loadAdError.a,
                                        loadAdError.b);
                            Toast.makeText(
                                    Activity_Launcher_Main.this,
                                    "Failed to load native ad: "
                                            + error,
                                    Toast.LENGTH_SHORT)
                                    .show();

                    }
                });
        xm adRequestBuilder = new xm();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        d_2 adLoader = builder.a();

        // The request is built from adRequestBuilder, including the fixed entry added to its d
        // list above.
        adLoader.a(new ym(adRequestBuilder));
    }

    /**
     * Binds each asset view by id, then fills it from the loaded object. Missing optional text
     * assets become INVISIBLE, so their layout space is kept. A missing icon uses GONE, so its
     * space collapses.
     */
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

        // The headline and media are set without a null check, unlike the optional assets that
        // follow.
        adView.getMediaView().setMediaContent(nativeAd.f());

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

        // The icon is read from field c through a cast to gy, with its drawable in c.b. The cast
        // assumes the loaded object is a gy.
        gy loadedAd = (gy) nativeAd;
        if (loadedAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    loadedAd.c.b);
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

        // h() yields a boxed number, which is converted with floatValue for the RatingBar.
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);
        // Media content is reached through a dn cast. When mediaContent.a() is true, a
        // MainNoOpAdCallback bound to this activity is handed to b().
        dn vc = (dn) nativeAd.f();
        c_2 mediaContent = vc.a();

        if (mediaContent.a()) {
            MainNoOpAdCallback videoLifecycleCallbacks =
                    new MainNoOpAdCallback(this);
            mediaContent.b(videoLifecycleCallbacks);
        }

    }

    /**
     * Any non-OK result returns at once, so the resultCode checks in each branch below are always
     * true. Code 101 is handled in its own if block; the other codes go through the else-if chain,
     * where 101 matches nothing. Routes: 101 to MirrorActivity, 1 to RemoveBackgroundActivity,
     * textCollageRequest to K96333341, freeCollageRequest to StickerTextEditorActivity,
     * cascadeRequest to CollageEditorActivity, instaSquareRequest to StickerEditActivity and
     * photoEditorRequest to K96333351.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    String path = GlobalApps.getPathFromUri(getApplicationContext(), data);
                    // inJustDecodeBounds reads only the image's dimensions into options, without
                    // allocating pixels.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // The target takes screenHeight as width and screenWidth as height, and both
                    // are halved if either side of the image exceeds 1000. Example: with
                    // screenHeight=1080 and screenWidth=2340, a 4000x3000 photo is decoded to fit
                    // 540x1170, while an 800x600 photo keeps 1080x2340.
                    int width = screenHeight, height = screenWidth;
                    if (options.outWidth > 1000 || options.outHeight > 1000) {
                        height = height / 2;
                        width = width / 2;
                    }

                    // The ThreeDMirrorEffect button cleared overlayBitmap before picking. If
                    // decoding throws, the stack trace is printed and MirrorActivity is not
                    // started.
                    GlobalApps.overlayBitmap = ImageDecoder.decodeScaledBitmap(this, width, height, true, null, path);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Intent intent = new Intent(Activity_Launcher_Main.this, MirrorActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                startActivity(intent);
            }

        }

        // Here the path is passed as the "path" extra instead of through a decoded static bitmap.
        // It is sent even when it is null.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (data != null) {

                String path = GlobalApps.getPathFromUri(getApplicationContext(), data);

                Intent intent = new Intent(Activity_Launcher_Main.this,
                        RemoveBackgroundActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);

            }

        } else if (requestCode == textCollageRequest && resultCode == RESULT_OK) {

            if (data != null) {

                String path = GlobalApps.getPathFromUri(getApplicationContext(), data);

                // If the path cannot be resolved, nothing is started.
                if (path == null) {

                    return;

                }

                // previewBitmap is decoded to fit screenSize. The target activity is started with
                // no extras and reads this static field.
                GlobalApps.previewBitmap = ImageDecoder.decodeScaledBitmap(this, screenSize.x, screenSize.y, true, null, path);

                Intent intent = new Intent(Activity_Launcher_Main.this,
                        K96333341.class);

                startActivity(intent);

            }

        } else if (requestCode == freeCollageRequest && resultCode == RESULT_OK) {

            if (data != null) {

                String path = GlobalApps.getPathFromUri(getApplicationContext(), data);

                if (path == null) {

                    return;

                }

                GlobalApps.previewBitmap = ImageDecoder.decodeScaledBitmap(this, screenSize.x, screenSize.y, true, null, path);

                Intent intent = new Intent(Activity_Launcher_Main.this,
                        StickerTextEditorActivity.class);

                startActivity(intent);

            }

        } else if (requestCode == cascadeRequest && resultCode == RESULT_OK) {

            if (data != null) {

                String path = GlobalApps.getPathFromUri(getApplicationContext(), data);
                // currentInputPath is assigned before the null check, so it is set to null when
                // the path cannot be resolved.
                CollageEditorActivity.currentInputPath = path;

                if (path == null) {

                    return;

                }

                GlobalApps.previewBitmap = ImageDecoder.decodeScaledBitmap(this, screenSize.x, screenSize.y, true, null, path);

                Intent intent = new Intent(Activity_Launcher_Main.this,
                        CollageEditorActivity.class);

                startActivity(intent);

            }

        } else if (requestCode == instaSquareRequest && resultCode == RESULT_OK) {

            if (data != null) {

                String path = GlobalApps.getPathFromUri(getApplicationContext(), data);
                // As in the cascade branch, inputPath is assigned before the null check.
                StickerEditActivity.inputPath = path;

                if (path == null) {

                    return;

                }

                GlobalApps.previewBitmap = ImageDecoder.decodeScaledBitmap(this, screenSize.x, screenSize.y, true, null, path);

                Intent intent = new Intent(Activity_Launcher_Main.this,
                        StickerEditActivity.class);

                startActivity(intent);

            }

        } else if (requestCode == photoEditorRequest && resultCode == RESULT_OK) {

            if (data != null) {

                String path = GlobalApps.getPathFromUri(getApplicationContext(), data);
                // Same order as above: imagePath may be left null.
                K96333351.imagePath = path;

                if (path == null) {

                    return;

                }

                GlobalApps.previewBitmap = ImageDecoder.decodeScaledBitmap(this, screenSize.x, screenSize.y, true, null, path);

                Intent intent = new Intent(Activity_Launcher_Main.this,
                        K96333351.class);

                startActivity(intent);

            }

        }

    }

    /**
     * Suppresses the API-level lint warning for this method.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_layout_only_photo);

        // Any exception during the ad and WebView setup is swallowed, so the button wiring below
        // still runs.
        try {
            RelativeLayout relAds;
            relAds = (RelativeLayout) findViewById(R.id.relAds);
            webView = (WebView) findViewById(R.id.webView);

            if(GlobalApps.isNetworkAvailable(getApplicationContext())) {

                // m_2.a is called with an empty callback here and again in the interstitial block
                // below.
                m_2.a(
                        this,
                        new u2.c_2() {
                            @Override
                            public void a(u2.b_2 initializationStatus) {
                            }
                        });

                // loadNativeAd looks up fl_adplaceholder only when a load arrives, so
                // setContentView must already have run.
                loadNativeAd();
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                // The page address is the string decoded by GlobalApps.decryptString, followed by
                // the package name and ".html".
                webView.loadUrl(GlobalApps.decryptString(GlobalApps.appSecret) + getPackageName() + ".html");
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
            }else{
                webView.setVisibility(View.GONE);
                // When offline, the WebView is hidden and the relAds container's height is set to
                // zero, so the ad area takes no space.
                relAds.getLayoutParams().height = 0;
            }


        }catch (Exception e){}

        try {
            if(GlobalApps.isNetworkAvailable(getApplicationContext())) {


                m_2.a(
                        this,
                        new u2.c_2() {
                            @Override
                            public void a(u2.b_2 initializationStatus) {
                            }
                        });

                // The interstitial uses a request built from a default builder. MainAdLoader(this)
                // receives the load callbacks.
                r2.a_2.a_3 adRequestBuilder = new r2.a_2.a_3();
                r2.a_2 adRequest = new r2.a_2(adRequestBuilder);

                r2.c_2.e(this, getResources().getString(R.string.ads_Interstitial), adRequest, new MainAdLoader(this));
            }
        }catch (Exception e){}
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

        android.graphics.Point size = new android.graphics.Point();

        // getSize can be missing on older platforms and then throws NoSuchMethodError. The
        // deprecated getWidth and getHeight give the same size as a fallback.
        try {

            display.getSize(size);

        } catch (java.lang.NoSuchMethodError ignore) {

            size.x = display.getWidth();

            size.y = display.getHeight();

        }

        screenSize = size;

        android.view.Display display2 = getWindowManager().getDefaultDisplay();
        android.graphics.Point size2 = new android.graphics.Point();
        display2.getSize(size2);
        // x goes into screenHeight and y into screenWidth. GlobalApps gets the same crossed
        // values, so GlobalApps.screenWidth equals the display's x size.
        screenHeight = size2.x;
        screenWidth = size2.y;

        GlobalApps.screenWidth = screenHeight;
        GlobalApps.screenHeight = screenWidth;

        float density = getResources().getDisplayMetrics().density;

        // Every handler below runs its action only when checkStoragePermissions returns true. Any
        // exception while wiring them is printed, not thrown.
        try {

            findViewById(R.id.DittoMirrorEffect).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        // DittoMirrorEffect and NorvaVoEffect both pick with code 1. They differ
                        // only in the GlobalApps.adsLoaded value, true here and false there.
                        GlobalApps.adsLoaded = true;

                        GlobalApps.openImagePicker(1, Activity_Launcher_Main.this);
                    }

                }
            });

            findViewById(R.id.NorvaVoEffect).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.adsLoaded = false;

                        GlobalApps.openImagePicker(1, Activity_Launcher_Main.this);
                    }

                }
            });

            findViewById(R.id.ThreeDMirrorEffect).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        // The previous overlay bitmap is recycled and cleared before picking, so
                        // the 101 result path decodes a fresh one.
                        if (GlobalApps.overlayBitmap != null) {
                            GlobalApps.overlayBitmap.recycle();
                            GlobalApps.overlayBitmap = null;
                        }
                        GlobalApps.isProcessing = true;

                        GlobalApps.openImagePicker(101, Activity_Launcher_Main.this);
                    }
                }
            });

            findViewById(R.id.TextPhotoCollage).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        GlobalApps.openImagePicker(textCollageRequest, Activity_Launcher_Main.this);
                    }

                }
            });

            findViewById(R.id.CropPhotoGallery).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        // K0123453 opens if the crop folder is missing or has no files.
                        // CropedPhoto opens once the folder holds at least one file.
                        File folder = new File(GlobalApps.saveDir.getAbsolutePath() + File.separator + GlobalApps.cropFolderPrefix);

                        Intent intent = null;
                        if (!folder.exists()) {

                            intent = new Intent(Activity_Launcher_Main.this, K0123453.class);
                        } else {
                            File list[] = folder.listFiles();
                            if (list.length > 0) {
                                intent = new Intent(Activity_Launcher_Main.this, CropedPhoto.class);
                            } else {
                                intent = new Intent(Activity_Launcher_Main.this, K0123453.class);
                            }
                        }

                        startActivity(intent);
                    }

                }
            });

            findViewById(R.id.PhotoOverlayBolend).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        // Opens MainActivityold directly, with no picker and no request code.
                        Intent intent = new Intent(Activity_Launcher_Main.this, MainActivityold.class);
                        startActivity(intent);
                    }
                }
            });

            findViewById(R.id.CascadePhotoEdit).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        GlobalApps.openImagePicker(cascadeRequest, Activity_Launcher_Main.this);
                    }

                }
            });

            findViewById(R.id.InstaSquarePhoto).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        GlobalApps.openImagePicker(instaSquareRequest, Activity_Launcher_Main.this);
                    }
                }
            });

            findViewById(R.id.PhotoEditorNew).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        GlobalApps.openImagePicker(photoEditorRequest, Activity_Launcher_Main.this);
                    }

                }
            });

            findViewById(R.id.FreeCollageScapbook).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        GlobalApps.openImagePicker(freeCollageRequest, Activity_Launcher_Main.this);
                    }
                }
            });

            findViewById(R.id.MyCreationPhoto).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (checkStoragePermissions(Activity_Launcher_Main.this)) {
                        GlobalApps.isProcessing = false;

                        Intent intent = null;
                        // Same rule as the crop button, but on saveDir itself. A non-empty saveDir
                        // opens K0123452; otherwise K0123453 opens.
                        File folder = new File(GlobalApps.saveDir.getAbsolutePath());
                        if (!folder.exists()) {
                            intent = new Intent(Activity_Launcher_Main.this, K0123453.class);
                        } else {
                            File list[] = folder.listFiles();
                            if (list.length > 0) {
                                intent = new Intent(Activity_Launcher_Main.this, K0123452.class);
                            } else {
                                intent = new Intent(Activity_Launcher_Main.this, K0123453.class);
                            }
                        }
                        startActivity(intent);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back shows a confirmation instead of leaving. Yes calls finish(), No only closes the dialog,
     * and setCancelable lets back or an outside tap dismiss it. Exceptions while building the
     * dialog are swallowed.
     */
    @Override
    public void onBackPressed() {
        try {

            dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
            dialogBuilder.setMessage("Are you sure want to exit this application?");
            dialogBuilder.setCancelable(true);
            dialogBuilder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        @SuppressLint("InlinedApi")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();

                        }
                    });

            dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // a() is called on the current ad object before the activity is torn down by
        // super.onDestroy().
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

}
