/*
 * Shows the most recently saved image with three share buttons, plus a native ad slot when the
 * network is reachable. onCreate reads the image path from the "myshare" preferences key "path",
 * which ImageDetailActivity's share button writes. If the key is absent, it builds a fallback from
 * GlobalApps. It then displays the image through the universal image loader and starts a media
 * scan of the file. Each share click reads the path again, turns the file into a content Uri
 * through getImageUri and sends an ACTION_SEND intent. loadNativeAd fills the ad placeholder
 * asynchronously and keeps the shown ad in nativeAd, which onDestroy releases.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.misc.DialogDismissListener;
import app.misc.DialogUtil;
import app.misc.RestartAppClickListener;
import app.misc.RestartNoOpAdCallback;

import c3.b_2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import q2.k_2;
import q2.m_2;
import q2.o_2;
import q2.q_2;

import app.ads.signals.aq;
import app.ads.signals.dn;
import app.ads.signals.fn;
import app.ads.signals.gl;
import app.ads.signals.gn;
import app.ads.signals.gy;
import app.ads.signals.hy;
import app.ads.signals.mk;
import app.ads.signals.ok;
import app.ads.signals.qk;
import app.ads.signals.qn;
import app.ads.signals.sj;
import app.ads.signals.xm;
import app.ads.signals.ym;
import app.ads.signals.zj;
import app.ads.signals.zv;

import x2.s0_2;

public class CreationsActivity extends Activity {
    /**
     * Preferences file "myshare", shared with ImageDetailActivity; read once in onCreate and again
     * on every share click.
     */
    public SharedPreferences prefs;
    public ImageView facebookButton;
    public ImageView sharedImageView;
    public ImageView whatsappButton;
    public ImageView shareAllButton;
    public ImageLoader imageLoader;
    public DisplayImageOptions imageOptions;
    public File imageFile;
    /**
     * Set in onCreate and overwritten by each share click, so it always holds the path the latest
     * click used.
     */
    public String imagePath;
    public static final int defaultFlag = 0;
    /**
     * Ad currently shown in the placeholder, or null before the first load. The listener calls a()
     * on the old value before replacing it, and onDestroy calls a() again.
     */
    public b_2 nativeAd;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share);

        // The whole ad setup sits in a try with an empty catch, so any failure here leaves the
        // screen working without an ad.
        try {

            final RelativeLayout relAds = (RelativeLayout) this.findViewById(R.id.relAds);

            if (GlobalApps.isNetworkAvailable(getApplicationContext())) {

                m_2.b(new o_2(1, -1, (String) null, new ArrayList<String>()));


                m_2.a(this,
                        new u2.c_2() {
                            @Override
                            public void a(u2.b_2 initializationStatus) {
                            }
                        });

                loadNativeAd();
            } else {

                // With no network no load is attempted, and the ad container collapses to zero
                // height so it takes no space.
                relAds.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        this.prefs = getSharedPreferences("myshare", MODE_PRIVATE);
        this.sharedImageView = ((ImageView) findViewById(R.id.imageViewShareItem));

        this.imageLoader = ImageLoader.getInstance();

        // The loading placeholder is ic_empty, while a failed decode and an empty uri both show
        // the same numeric resource id.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.drawable.ic_empty);
        builder.showImageOnFail(17301591);
        builder.showImageForEmptyUri(17301591);
        this.imageOptions = builder.build();



        this.facebookButton = ((ImageView) findViewById(R.id.imageViewFacebook));
        this.whatsappButton = ((ImageView) findViewById(R.id.imageViewWhatsapp));
        this.shareAllButton = ((ImageView) findViewById(R.id.imageViewShareAll));


        prefs.getInt("sharecollage", 2);
        File saveDir = GlobalApps.saveDir;
        // Fallback used when "path" was never stored. With currentPath "img_7" it yields
        // "<saveDir>/img_7.png", the name PhotoEditor saves under.
        this.imagePath = prefs.getString("path", GlobalApps.saveDir.getAbsolutePath() + "/" + GlobalApps.currentPath + ".png");

        this.imageFile = new File(this.imagePath);
        this.imageLoader.displayImage("file://" + this.imageFile, this.sharedImageView, this.imageOptions);

        BitmapFactory.decodeFile(this.imagePath);
        // Constructing the scanner connects at once, and its own callbacks scan the file and then
        // disconnect, so the local reference is not needed afterwards.
        MediaScanner tempScanner = new MediaScanner(getApplicationContext(), this.imageFile);


        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreationsActivity activity = CreationsActivity.this;
                Objects.requireNonNull(activity);
                try {
                    // The path is read from preferences again rather than reused from onCreate, so
                    // a "path" committed after this screen opened is the one shared.
                    activity.imagePath = activity.prefs.getString("path", GlobalApps.saveDir.getAbsolutePath() + "/" + GlobalApps.currentPath + ".png");
                    File File2SHARE = new File(activity.imagePath);
                    try {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        // getImageUri returns null when the file is missing, and the intent is
                        // then still sent with a null stream extra.
                        Uri screenshotUri = getImageUri(activity.getApplicationContext(), File2SHARE);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.TEXT", " Created By : "+ activity.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id="+activity.getPackageName());
                        shareIntent.putExtra("android.intent.extra.STREAM", screenshotUri);
                        // setPackage restricts the send to one installed app. If that app is
                        // absent, startActivity throws ActivityNotFoundException, which the inner
                        // catch logs.
                        shareIntent.setPackage("com.facebook.katana");
                        // new Intent(shareIntent) copies the send intent, so the ACTION_SEND
                        // itself is started, carrying the extra string as well.
                        Intent choose = new Intent(shareIntent);
                        choose.putExtra("android.intent.extra.INITIAL_INTENTS", "Share image using");
                        activity.startActivity(choose);
                    } catch (Exception e) {
                        Log.i("Exception", e.getMessage().toString());
                    }
                } catch (Exception e2) {
                    Log.i("Exception", e2.getMessage().toString());
                }
            }
        });

        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreationsActivity activity = CreationsActivity.this;
                Objects.requireNonNull(activity);
                try {
                    activity.imagePath = activity.prefs.getString("path", GlobalApps.saveDir.getAbsolutePath() + "/" + GlobalApps.currentPath + ".png");
                    File File2SHARE = new File(activity.imagePath);
                    try {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        Uri screenshotUri = getImageUri(activity.getApplicationContext(), File2SHARE);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.TEXT", " Created By : "+activity.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id="+activity.getPackageName());
                        shareIntent.putExtra("android.intent.extra.STREAM", screenshotUri);
                        // Same flow as the first button, but the send is limited to a different
                        // package.
                        shareIntent.setPackage("com.whatsapp");
                        Intent choose = new Intent(shareIntent);
                        choose.putExtra("android.intent.extra.INITIAL_INTENTS", "Share image using");
                        activity.startActivity(choose);
                    } catch (Exception e) {
                        Log.i("Exception", e.getMessage().toString());
                    }
                } catch (Exception e2) {
                    Log.i("Exception", e2.getMessage().toString());
                }
            }
        });

        this.shareAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreationsActivity activity = CreationsActivity.this;
                Objects.requireNonNull(activity);
                try {
                    activity.imagePath = activity.prefs.getString("path", GlobalApps.saveDir.getAbsolutePath() + "/" + GlobalApps.currentPath + ".png");
                    File File2SHARE = new File(activity.imagePath);
                    try {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        Uri screenshotUri = getImageUri(activity.getApplicationContext(), File2SHARE);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.TEXT", " Created By : "+ activity.getResources().getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id="+activity.getPackageName());
                        shareIntent.putExtra("android.intent.extra.STREAM", screenshotUri);
                        Intent choose = new Intent(shareIntent);
                        choose.putExtra("android.intent.extra.INITIAL_INTENTS", "Share image using");
                        activity.startActivity(choose);
                    } catch (Exception e) {
                        Log.i("Exception", e.getMessage().toString());
                    }
                } catch (Exception e2) {
                    Log.i("Exception", e2.getMessage().toString());
                }
            }
        });

    }

    /**
     * Each instance scans one file once. It connects in the constructor, issues the scan only
     * after the connection callback arrives, and disconnects when that scan completes.
     */
    public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        public String filePath;
        public MediaScannerConnection scannerConnection;

        public MediaScanner(Context context, File file) {
            this.filePath = file.getAbsolutePath();
            this.scannerConnection = new MediaScannerConnection(context, this);
            this.scannerConnection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // A null MIME type makes the scanner infer it from the file extension.
            this.scannerConnection.scanFile(this.filePath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            this.scannerConnection.disconnect();
        }
    }

    /**
     * Builds a loader for the unit id in R.string.admob_NativeAd by hand, then adds the render
     * listener, ad options and an empty failure listener in that order, and sends one request. The
     * ad arrives later through nativeAdListener.a on the loader's callback.
     */
    public final void loadNativeAd() {

        String nativeadmobid = getResources().getString(R.string.admob_NativeAd);

        com.google.android.gms.common.internal.d_2.f(this, "context cannot be null");
        ok clientProvider = qk.f.b;
        zv adapterCreator = new zv();
        Objects.requireNonNull(clientProvider);
        gl loaderBuilder = (gl) new mk(clientProvider, this, nativeadmobid, adapterCreator).d(this, false);
        b_2.c_2 nativeAdListener = new b_2.c_2() {

            @Override
            public void a(b_2 loadedAd) {

                // An ad that arrives after the activity began finishing, was destroyed or is being
                // recreated for a configuration change gets a() called on it at once and is never
                // shown.
                if (isDestroyed() || isFinishing()
                        || isChangingConfigurations()) {
                    loadedAd.a();
                    return;
                }
                // The previous ad gets a() before it is replaced, so nativeAd holds at most one
                // ad.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = loadedAd;

                final FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
                // With a null parent, the root's layout_ attributes from XML are not applied, and
                // the view takes FrameLayout's default parameters when added below.
                NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified_275, null);

                CreationsActivity activity = CreationsActivity.this;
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

                ((TextView) adView.getHeadlineView()).setText(loadedAd.e());
                // Headline and media are filled unconditionally. Every later asset switches its
                // view between VISIBLE and a hidden state depending on whether the ad supplies it.
                adView.getMediaView().setMediaContent(loadedAd.f());

                // Hide the optional assets that the ad does not provide.
                if (loadedAd.c() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(loadedAd.c());
                }

                if (loadedAd.d() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(loadedAd.d());
                }

                // A missing icon uses GONE so its space collapses, while the other missing assets
                // use INVISIBLE and keep their slot in the layout.
                if (((gy) loadedAd).c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            ((gy) loadedAd).c.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (loadedAd.g() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(loadedAd.g());
                }

                if (loadedAd.i() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(loadedAd.i());
                }

                if (loadedAd.h() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView()).setRating(
                            loadedAd.h().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (loadedAd.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(loadedAd.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Called only after every asset view is registered and filled, so the ad is bound
                // to the completed view.
                adView.setNativeAd(loadedAd);

                // Get the video controller for the ad.
                com.google.android.gms.ads.c_2 vc = ((dn) loadedAd.f()).a();

                if (vc.a()) {

                    vc.b(new RestartNoOpAdCallback(activity));
                }
                // Clearing first keeps exactly one ad view in the placeholder when a later load
                // replaces an earlier one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        };
        try {

            if (false) {
                throw (RemoteException) null;
            }

            loaderBuilder.c2(new hy(nativeAdListener));
        } catch (RemoteException e) {
            s0_2.j("Failed to add google native ad listener", e);

        }

        q_2.a_2 adOptions = new q_2.a_2();
        adOptions.a = true;
        q_2 options = new q_2(adOptions);

        try {

            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.P2(new aq(4, false, -1, false, 1, new qn(options), false, 0));
        } catch (RemoteException e) {

            s0_2.j("Failed to specify native ad options", e);

        }


        // Load failures reach this empty callback, so a failed request leaves the placeholder
        // unchanged.
        q2.b_2 listener = new q2.b_2() {
            @Override
            public void c(k_2 adError) {
            }
        };

        try {

            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.Y0(new sj(listener));
        } catch (RemoteException e) {

            s0_2.j("Failed to set AdListener.", e);

        }


        q2.d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building throws RemoteException, the catch builds a loader from a fallback gn
            // wrapped in fn, so the request below is still issued.
            adLoader = new q2.d_2((Context) this, loaderBuilder.c(), zj.a);
        } catch (RemoteException e) {
            s0_2.g("Failed to build AdLoader.", e);
            gn fallback = new gn();
            adLoader = new q2.d_2((Context) this, new fn(fallback), zj.a);
        }

        xm builder2 = new xm();
        builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        ym adRequest = new ym(builder2);
        adLoader.a(adRequest);

    }

    /**
     * Maps a file to a MediaStore image Uri. If a row's _data equals the absolute path, its _id is
     * appended to EXTERNAL_CONTENT_URI (id 42 gives .../images/media/42). If no row matches and
     * the file is absent, it returns null. Otherwise it inserts a row holding only _data and
     * returns the insert result, which can be null if the provider returns none.
     */
    public static Uri getImageUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (!file.exists()) {
            return null;
        } else {
            ContentValues newimage = new ContentValues();
            newimage.put("_data", filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newimage);
        }
    }

    @Override
    public void onBackPressed() {
        // While GlobalApps.isProcessing is set, back simply finishes. Otherwise
        // super.onBackPressed is not called, and a dialog appears whose cancel button uses
        // DialogDismissListener and whose ok button uses RestartAppClickListener.
        if (GlobalApps.isProcessing) {
            finish();
            return;
        }
        final Dialog closeDialog = new Dialog(this);
        Button cancel_button = (Button) DialogUtil.setupDialogView(0, closeDialog.getWindow(), closeDialog, R.layout.k7531_36home, R.id.Cancel);
        cancel_button.setOnClickListener(new DialogDismissListener(this, closeDialog));
        ((Button) closeDialog.findViewById(R.id.ok)).setOnClickListener(new RestartAppClickListener(this, closeDialog));
        closeDialog.show();
    }

    @Override
    public void onDestroy() {

        // Guarded so an exception from releasing the ad cannot stop super.onDestroy from running.
        try {
            if (nativeAd != null) {
                nativeAd.a();
            }
        } catch (Exception localException) {
        }

        super.onDestroy();
    }
}
