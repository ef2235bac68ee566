/*
 * Lets the user pick one of 25 GPU filters for the bitmap held in PhotoEditor.sharedBitmap, then
 * writes the filtered result back to it. At startup the full image is shown in a GPUImageView, and
 * each filter button's background is a 100x100 preview of that image rendered by a separate
 * offscreen GPUImage. A button tap builds a filter from a numeric id through FilterTools and
 * passes it to applyFilter. applyFilter installs the filter, rebuilds the FilterIntensityAdjuster
 * and resets the seek bar. After that, the seek bar drives the adjuster's binder. The Done button
 * captures the rendered view into the shared bitmap and closes the screen, and holding Compare
 * shows the unfiltered original.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import app.mirror.FilterIntensityAdjuster;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Activity whose state is kept in public fields so that the static applyFilter helper can read and
 * change it through the instance passed in.
 */
public class EffectsActivity extends Activity {
    /**
     * Each effect button has a fixed FilterTools id, and that id is used twice: once in onCreate
     * to draw the button's preview and once in its click listener, so both places must change
     * together.
     */
    public Button fEffect1, fEffect2, fEffect3, fEffect4, fEffect5, fEffect6, fEffect7, fEffect8, fEffect9, fEffect10, fEffect11, fEffect12, fEffect13, fEffect14, fEffect15, fEffect16, fEffect17, fEffect18, fEffect19, fEffect20, fEffect21, fEffect22, fEffect23, fEffect24, fEffect25, doneBtn, compareBtn;
    public RelativeLayout footer;
    public ImageView originalImg;
    /**
     * Used only offscreen for button previews, so rendering thumbnails never disturbs the filter
     * shown in the on-screen GPUImageView img.
     */
    public GPUImage gpuImage;
    public GPUImageView img;
    /**
     * bfull is the full source image taken from PhotoEditor. b2 is a scratch variable that is
     * reassigned for every preview, so after onCreate it holds only the last thumbnail.
     */
    public Bitmap b2, bfull;
    public SeekBar seekBar;
    /**
     * Rebuilt whenever the filter changes. When its binder is null the current filter has no
     * adjustable strength, and the seek bar is hidden.
     */
    public FilterIntensityAdjuster filterAdjuster;
    /**
     * Compared by class, not by identity, so that a freshly created filter of the same kind is
     * recognised as the filter already on screen.
     */
    public GPUImageFilter currentFilter;

    /**
     * Switches only when no filter is set yet, or when the new filter is non-null and of a
     * different class. Tapping the same button twice builds a new instance of the same class, so
     * the second call changes nothing and the user's seek bar position is kept. Any switch makes a
     * new adjuster, shows or hides the seek bar depending on its binder, resets strength to 50 and
     * re-renders.
     */
    public static void applyFilter(EffectsActivity activity, GPUImageFilter filter) {
        if (activity.currentFilter == null || ((filter != null && !activity.currentFilter.getClass().equals(filter.getClass())))) {
            activity.currentFilter = filter;
            activity.img.setFilter(activity.currentFilter);
            activity.filterAdjuster = new FilterIntensityAdjuster(activity.currentFilter);


            // GONE rather than INVISIBLE, so the bar takes no layout space for filters that cannot
            // be tuned.
            activity.seekBar.setVisibility(activity.filterAdjuster.binder == null ? View.GONE : View.VISIBLE);
            // SeekBar only calls onProgressChanged when the value actually changes. If the bar
            // already sat at 50, that listener would not fire for the new filter.
            activity.seekBar.setProgress(50);
            // Applies the mid value explicitly through the adjuster, which covers the case where
            // setProgress fired no callback.
            activity.filterAdjuster.apply(activity.seekBar.getProgress());
            activity.img.requestRender();
        }
    }

    /**
     * Builds the whole screen in one pass: layout, views, preview thumbnails, then listeners. The
     * shared bitmap must already be set before this runs, because bfull is dereferenced straight
     * away.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView. Calling it afterwards makes
        // Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_effects2);

        footer = findViewById(R.id.footer);
        // The footer stays hidden while the 25 buttons are looked up and becomes visible again
        // once they are all bound.
        footer.setVisibility(View.INVISIBLE);

        img = findViewById(R.id.gpuimage);
        doneBtn = findViewById(R.id.done);
        seekBar = findViewById(R.id.seek);
        // Matches the 50 that applyFilter resets to, so the bar's start position is the same as
        // the strength of the first chosen filter.
        seekBar.setProgress(50);
        compareBtn = findViewById(R.id.compare);
        originalImg = findViewById(R.id.image1);
        fEffect1 = findViewById(R.id.e1);
        fEffect2 = findViewById(R.id.e2);
        fEffect3 = findViewById(R.id.e3);
        fEffect4 = findViewById(R.id.e4);
        fEffect5 = findViewById(R.id.e5);
        fEffect6 = findViewById(R.id.e6);
        fEffect7 = findViewById(R.id.e7);
        fEffect8 = findViewById(R.id.e8);
        fEffect9 = findViewById(R.id.e9);
        fEffect10 = findViewById(R.id.e10);
        fEffect11 = findViewById(R.id.e11);
        fEffect12 = findViewById(R.id.e12);
        fEffect13 = findViewById(R.id.e13);
        fEffect14 = findViewById(R.id.e14);
        fEffect15 = findViewById(R.id.e15);
        fEffect16 = findViewById(R.id.e16);
        fEffect17 = findViewById(R.id.e17);
        fEffect18 = findViewById(R.id.e18);
        fEffect19 = findViewById(R.id.e19);
        fEffect20 = findViewById(R.id.e20);
        fEffect21 = findViewById(R.id.e21);
        fEffect22 = findViewById(R.id.e22);
        fEffect23 = findViewById(R.id.e23);
        fEffect24 = findViewById(R.id.e24);
        fEffect25 = findViewById(R.id.e25);
        footer.setVisibility(View.VISIBLE);

        // A static hand-off from the editor screen. If it is null, getWidth on the next line
        // throws and the screen cannot open.
        bfull = PhotoEditor.sharedBitmap;
        // The aspect ratio keeps the GL view the same shape as the photo. For example, a 1200x800
        // bitmap gives a ratio of 1.5.
        img.setRatio((float) bfull.getWidth() / bfull.getHeight());
        img.setImage(bfull);
        // The same unfiltered bitmap sits in a plain ImageView, invisible until Compare is
        // pressed, so the original can be shown without touching the GL filter.
        originalImg.setImageBitmap(bfull);
        originalImg.setVisibility(View.INVISIBLE);

        // Small thumbnail used to preview each filter on its button
        Bitmap bitmap1 = ThumbnailUtils.extractThumbnail(bfull, 100, 100);
        // ThumbnailUtils.extractThumbnail centre-crops the source to the 100x100 square above.
        // That lets every preview share one small input, so 25 previews stay cheap to render.
        gpuImage = new GPUImage(getApplicationContext());


        // Each block follows the same four steps: install filter by id, render the thumbnail
        // through it, add a 3-pixel white frame, and set the result as the button background. The
        // id here must match the one in EffectOneClickListener.
        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 4));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        // A 100x100 thumbnail with a 3-pixel border becomes 106x106, with the filtered image drawn
        // at offset (3,3).
        b2 = addBorder(b2, 3, Color.WHITE);
        // Each BitmapDrawable wraps the bitmap b2 points to at this moment. Reassigning b2 in the
        // next block does not affect this button.
        fEffect1.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 13));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect2.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 14));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect3.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 2));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect4.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 10));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect5.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 9));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect6.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 8));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect7.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 17));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect8.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 20));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect9.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 18));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect10.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 21));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect11.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 22));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect12.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 23));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect13.setBackground(new BitmapDrawable(getResources(), b2));

        // The ids jump from 23 to 48 here. They are arbitrary FilterTools ids, not positions, so
        // any button can map to any id as long as its listener uses the same one.
        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 48));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect14.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 49));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect15.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 53));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect16.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 54));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect17.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 55));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect18.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 57));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect19.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 59));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect20.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 16));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect21.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 65));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect22.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 67));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect23.setBackground(new BitmapDrawable(getResources(), b2));

        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 68));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect24.setBackground(new BitmapDrawable(getResources(), b2));

        // Last preview. The id 69 here and in the fEffect25 listener must stay in step.
        gpuImage.setFilter(FilterTools.createFilter(EffectsActivity.this, 69));
        b2 = gpuImage.getBitmapWithFilterApplied(bitmap1);
        b2 = addBorder(b2, 3, Color.WHITE);
        fEffect25.setBackground(new BitmapDrawable(getResources(), b2));


        // The first nine buttons use named inner listener classes and the rest use anonymous ones.
        // Both kinds do the same thing: build the filter for the button's id and hand it to
        // applyFilter.
        fEffect1.setOnClickListener(new EffectOneClickListener());
        fEffect2.setOnClickListener(new EffectTwoClickListener());
        fEffect3.setOnClickListener(new EffectThreeClickListener());
        fEffect4.setOnClickListener(new EffectFourClickListener());
        fEffect5.setOnClickListener(new EffectFiveClickListener());
        fEffect6.setOnClickListener(new EffectSixClickListener());
        fEffect7.setOnClickListener(new EffectSevenClickListener());
        fEffect8.setOnClickListener(new EffectEightClickListener());
        fEffect9.setOnClickListener(new EffectNineClickListener());
        // Each anonymous listener creates a new filter on every tap. applyFilter drops it if a
        // filter of the same class is already active.
        fEffect10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 18));
                img.requestRender();
            }
        });
        fEffect11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 21));
                img.requestRender();
            }
        });
        fEffect12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 22));
               img.requestRender();
            }
        });
        fEffect13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 23));
                img.requestRender();
            }
        });
        fEffect14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 48));
                img.requestRender();
            }
        });
        fEffect15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 49));
                img.requestRender();
            }
        });
        fEffect16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 53));
                img.requestRender();
            }
        });
        fEffect17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 54));
                img.requestRender();
            }
        });
        fEffect18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 55));
                img.requestRender();
            }
        });
        fEffect19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 57));
                img.requestRender();
            }
        });
        fEffect20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 59));
                img.requestRender();
            }
        });
        fEffect21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 16));
                img.requestRender();
            }
        });
        fEffect22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 65));
                img.requestRender();
            }
        });
        fEffect23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 67));
                img.requestRender();
            }
        });
        fEffect24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 68));
                img.requestRender();
            }
        });
        fEffect25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 69));
                img.requestRender();
            }
        });

        // Seek bar moves go straight to the binder, not through applyFilter, so the filter
        // instance stays the same and only its strength changes.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Both checks are needed. filterAdjuster is null until the first filter is chosen,
                // and binder is null for filters without a strength setting. The bar is hidden in
                // that second case, but setProgress calls can still reach this method.
                if (filterAdjuster != null && filterAdjuster.binder != null) {
                    filterAdjuster.binder.apply(i);
                }
                // Re-renders even when nothing was applied. This is harmless and keeps the view
                // current.
                img.requestRender();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Replaces the shared bitmap with what the GL view has rendered, including the active
        // filter and strength, then closes. If no filter was chosen, the capture is the unfiltered
        // image.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // capture() waits for the GL thread and may be interrupted. In that case the stack
                // trace is printed, the shared bitmap is left as it was, and the activity stays
                // open.
                try {
                    PhotoEditor.sharedBitmap = img.capture();
                    finish();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        // Press-and-hold comparison: the original ImageView is shown on ACTION_DOWN and hidden on
        // ACTION_UP. Other actions, such as moves, leave it as they found it.
        compareBtn.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        originalImg.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        originalImg.setVisibility(View.INVISIBLE);
                        break;
                }
                // Returning true consumes every touch event, so the button never produces a click
                // and only this touch logic runs.
                return true;
            }
        });
    }

    /**
     * Returns a new bitmap that is 2*borderSize wider and taller than bmp and uses bmp's config.
     * It fills the new bitmap with color and then draws bmp inset by borderSize, so only the frame
     * keeps the fill colour. The input bitmap is left untouched and not recycled.
     */
    public static Bitmap addBorder(Bitmap bmp, int borderSize, int color) {
        // The border is added on both sides. For example, a width of 100 with a border of 3 gives
        // 106.
        int width = bmp.getWidth() + borderSize * 2;

        int height = bmp.getHeight() + borderSize * 2;

        Bitmap bmpWithBorder = Bitmap.createBitmap(
                width, height, bmp.getConfig());

        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(color);
        // A null Paint draws the source pixels as they are, over the colour fill, covering
        // everything except the outer band.
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return bmpWithBorder;
    }

    /**
     * Non-static inner class so it can reach the activity instance and img. It uses id 4, matching
     * the preview drawn on fEffect1.
     */
    public class EffectOneClickListener implements View.OnClickListener {
        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 4));
            // A second render request after applyFilter. It is needed because applyFilter skips
            // its own render when the tapped filter's class is already active.
            img.requestRender();
        }

    }

    /**
     * Uses id 13, the same as fEffect2's preview.
     */
    public class EffectTwoClickListener implements View.OnClickListener {
        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 13));
            img.requestRender();
        }

    }

    /**
     * Uses id 14, the same as fEffect3's preview.
     */
    public class EffectThreeClickListener implements View.OnClickListener {
        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 14));
            img.requestRender();
        }

    }

    /**
     * Uses id 2, the same as fEffect4's preview.
     */
    public class EffectFourClickListener implements View.OnClickListener {
        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 2));
            img.requestRender();
        }

    }

    /**
     * Uses id 10, the same as fEffect5's preview.
     */
    public class EffectFiveClickListener implements View.OnClickListener {

        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 10));
            img.requestRender();
        }

    }

    /**
     * Uses id 9, the same as fEffect6's preview.
     */
    public class EffectSixClickListener implements View.OnClickListener {

        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 9));
            img.requestRender();
        }

    }

    /**
     * Uses id 8, the same as fEffect7's preview.
     */
    public class EffectSevenClickListener implements View.OnClickListener {

        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 8));
            img.requestRender();
        }

    }

    /**
     * Uses id 17, the same as fEffect8's preview.
     */
    public class EffectEightClickListener implements View.OnClickListener {

        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 17));
            img.requestRender();
        }

    }

    /**
     * Uses id 20, the same as fEffect9's preview, and is the last of the named listeners. Buttons
     * 10 to 25 use anonymous listeners set up in onCreate.
     */
    public class EffectNineClickListener implements View.OnClickListener {

        public void onClick(View view) {

            applyFilter(EffectsActivity.this,FilterTools.createFilter(EffectsActivity.this, 20));
            img.requestRender();
        }

    }

}
