/*
 * Lets the user lay one of twenty bundled overlay images over the picture held in
 * PhotoEditor.sharedBitmap and tune how strongly it shows. Each overlay button decodes its
 * drawable into overlayBitmap, then blends it over the untouched originalBitmap at the current
 * overlayAlpha. The seek bar re-blends the same overlay whenever its value changes. A compare
 * button shows the original while it is held. Done writes resultBitmap back to
 * PhotoEditor.sharedBitmap and closes the screen. All handlers share the four bitmap and alpha
 * fields below and run on the UI thread.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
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

import java.util.Objects;

/**
 * The compare button's touch listener consumes events without calling performClick, and this
 * annotation silences the lint warning about that.
 */
@SuppressLint("ClickableViewAccessibility")
public class OverlaysActivity extends Activity {
    /**
     * The unmodified input picture. Every blend uses it as the base, so picking a second overlay
     * replaces the first instead of stacking on top of it.
     */
    public Bitmap originalBitmap;
    /**
     * The most recently decoded overlay. The seek bar re-blends with it, so it must be set by an
     * overlay button before a drag produces a meaningful result.
     */
    public Bitmap overlayBitmap;
    /**
     * Starts as the same reference as originalBitmap, so pressing Done before choosing any overlay
     * hands back the original picture unchanged.
     */
    public Bitmap resultBitmap;
    /**
     * The overlay opacity in the 0 to 255 range that Drawable.setAlpha accepts. It starts at 80 to
     * match the seek bar's initial progress, so a newly chosen overlay keeps whatever strength the
     * user last set.
     */
    public int overlayAlpha = 80;

    /**
     * The twenty overlay buttons map one to one, through the ids o1 to o20, onto the drawables
     * portoverlay1 to portoverlay20.
     */
    public Button overlayButton1;
    public Button overlayButton2;
    public Button overlayButton3;
    public Button overlayButton4;
    public Button overlayButton5;
    public Button overlayButton6;
    public Button overlayButton7;
    public Button overlayButton8;
    public Button overlayButton9;
    public Button overlayButton10;
    public Button overlayButton11;
    public Button overlayButton12;
    public Button overlayButton13;
    public Button overlayButton14;
    public Button overlayButton15;
    public Button overlayButton16;
    public Button overlayButton17;
    public Button overlayButton18;
    public Button overlayButton19;
    public Button overlayButton20;

    public RelativeLayout footerLayout;
    public Button doneButton;
    public Button compareButton;
    public SeekBar alphaSeekBar;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_overlays);

        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        footerLayout.setVisibility(View.INVISIBLE);
        imageView = (ImageView) findViewById(R.id.image);
        doneButton = (Button) findViewById(R.id.done);
        alphaSeekBar = (SeekBar) findViewById(R.id.seek);
        compareButton = (Button) findViewById(R.id.compare);
        overlayButton1 = (Button) findViewById(R.id.o1);
        overlayButton2 = (Button) findViewById(R.id.o2);
        overlayButton3 = (Button) findViewById(R.id.o3);
        overlayButton4 = (Button) findViewById(R.id.o4);
        overlayButton5 = (Button) findViewById(R.id.o5);
        overlayButton6 = (Button) findViewById(R.id.o6);
        overlayButton7 = (Button) findViewById(R.id.o7);
        overlayButton8 = (Button) findViewById(R.id.o8);
        overlayButton9 = (Button) findViewById(R.id.o9);
        overlayButton10 = (Button) findViewById(R.id.o10);
        overlayButton11 = (Button) findViewById(R.id.o11);
        overlayButton12 = (Button) findViewById(R.id.o12);
        overlayButton13 = (Button) findViewById(R.id.o13);
        overlayButton14 = (Button) findViewById(R.id.o14);
        overlayButton15 = (Button) findViewById(R.id.o15);
        overlayButton16 = (Button) findViewById(R.id.o16);
        overlayButton17 = (Button) findViewById(R.id.o17);
        overlayButton18 = (Button) findViewById(R.id.o18);
        overlayButton19 = (Button) findViewById(R.id.o19);
        overlayButton20 = (Button) findViewById(R.id.o20);
        footerLayout.setVisibility(View.VISIBLE);
        // Reads the picture the editor left in the shared static field. That field must hold a
        // bitmap before this screen starts, because its width and height are read on the first
        // blend.
        originalBitmap = PhotoEditor.sharedBitmap;
        resultBitmap = originalBitmap;
        imageView.setImageBitmap(originalBitmap);

        // The maximum matches the 0 to 255 alpha range, so progress can be passed straight to
        // blendOverlay. The default of 80 draws the overlay at about 80/255, roughly 31 percent
        // opacity.
        alphaSeekBar.setMax(255);
        // Progress is set before the change listener is registered, so this does not trigger a
        // blend at startup.
        alphaSeekBar.setProgress(80);

        // Set overlay and blend image
        overlayButton1.setOnClickListener(new ApplyOverlay1Listener());
        // Buttons 1 to 9 use the named inner listener classes declared further down. Buttons 10 to
        // 20 use anonymous classes with the same body; only the drawable differs.
        overlayButton2.setOnClickListener(new ApplyOverlay2Listener());
        overlayButton3.setOnClickListener(new ApplyOverlay3Listener());
        overlayButton4.setOnClickListener(new ApplyOverlay4Listener());
        overlayButton5.setOnClickListener(new ApplyOverlay5Listener());
        overlayButton6.setOnClickListener(new ApplyOverlay6Listener());
        overlayButton7.setOnClickListener(new ApplyOverlay7Listener());
        overlayButton8.setOnClickListener(new ApplyOverlay8Listener());
        overlayButton9.setOnClickListener(new ApplyOverlay9Listener());
        // Same steps as the named listeners: decode this button's overlay, blend it over the
        // original at the current alpha, show the result, and reveal the seek bar.
        overlayButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay10);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                 // The ImageView now shows a new bitmap, and resultBitmap refers to it, so Done
                 // and the compare button's release both use this blend.
                 imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 11
        overlayButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay11);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 12
        overlayButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay12);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 13
        overlayButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay13);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 14
        overlayButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay14);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 15
        overlayButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay15);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 16
        overlayButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay16);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 17
        overlayButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay17);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 18
        overlayButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay18);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 19
        overlayButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay19);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Set onClickListener for button 20
        overlayButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change the overlay image
                overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay20);

                // Blend the images
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
                imageView.setImageBitmap(resultBitmap);

                // Show the SeekBar
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        // Apply and merge with SeekBar Drag
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The alpha is stored so the next overlay button blends at the slider's position
                // instead of the default 80.
                overlayAlpha = progress;
                // The blend is recomputed from the original on every progress step rather than
                // adjusting the previous result. Dragging from 80 to 200 therefore yields an
                // overlay at 200/255 opacity, not a compounded one. Each step allocates a new
                // full-size bitmap.
                resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, progress);
                imageView.setImageBitmap(resultBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Nothing to do here
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Nothing to do here
            }
        });

        // Set onClickListener for the Done button
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hand the result back to the editor and finish the activity
                PhotoEditor.sharedBitmap = resultBitmap;
                // Closing returns to the previous screen, which can pick up the blended picture
                // from PhotoEditor.sharedBitmap.
                finish();
            }
        });

        // Set OnTouchListener for the compare button: show the original while pressed
        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The raw action is compared directly, so only the exact DOWN and UP codes change
                // the image. Other actions, such as moves, leave whatever is currently shown.
                switch (event.getAction()) {
                    // Pressing shows the original for side-by-side comparison.
                    case MotionEvent.ACTION_DOWN:
                        imageView.setImageBitmap(originalBitmap);
                        break;
                    // Releasing restores the latest blend, or the original if no overlay has been
                    // chosen yet.
                    case MotionEvent.ACTION_UP:
                        imageView.setImageBitmap(resultBitmap);
                        break;
                }
                // Returning true consumes the DOWN event. Without that, the view would not deliver
                // the later UP event to this listener and the original would stay on screen.
                return true;
            }
        });
    }

    /**
     * A non-static inner class, so it can read and write the activity's bitmap, alpha and view
     * fields directly. The eight classes that follow differ only in the drawable they decode.
     */
    public class ApplyOverlay1Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay1);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            // Assigning resultBitmap before displaying it keeps the field and the visible image in
            // step for the compare and Done handlers.
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay2Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay2);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay3Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay3);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay4Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay4);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay5Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay5);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay6Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay6);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay7Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay7);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay8Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay8);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public class ApplyOverlay9Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Change the overlay image
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.portoverlay9);

            // Blend the images
            resultBitmap = blendOverlay(OverlaysActivity.this, originalBitmap, overlayBitmap, overlayAlpha);
            imageView.setImageBitmap(resultBitmap);

            // Show the SeekBar
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh ARGB_8888 bitmap the size of baseImage. It paints baseImage and then
     * overlayImage into it through a two-layer LayerDrawable, with the overlay's alpha set to the
     * given value. Both layers are stretched to the base's bounds, so a 720x1280 overlay over a
     * 1080x1440 base is scaled to 1080x1440. With alpha 128, each pixel ends up roughly half
     * overlay and half base where the overlay is opaque. Neither input bitmap is modified.
     */
    public static Bitmap blendOverlay(OverlaysActivity overlaysActivity, Bitmap baseImage, Bitmap overlayImage, int alpha) {
        // Only a null check is done on the activity argument. A null throws NullPointerException
        // before any bitmap is allocated.
        Objects.requireNonNull(overlaysActivity);

        // At four bytes per pixel, a 1080x1440 base needs about 6.2 MB for every call. The seek
        // bar triggers one call per progress change.
        Bitmap resultBitmap = Bitmap.createBitmap(baseImage.getWidth(), baseImage.getHeight(), Bitmap.Config.ARGB_8888);

        Drawable[] layers = new Drawable[2];
        // Layers draw in array order, so index 0 is the bottom layer and the overlay at index 1 is
        // painted over it.
        layers[0] = new BitmapDrawable(baseImage);
        layers[1] = new BitmapDrawable(overlayImage);

        // Alpha is applied only to the overlay layer. The base stays fully opaque, so an alpha of
        // 0 reproduces the base and 255 shows the overlay at its own opacity.
        layers[1].setAlpha(alpha);

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        Canvas canvas = new Canvas(resultBitmap);
        // Bounds equal to the canvas make every layer fill the whole result, whatever the bitmaps'
        // own sizes.
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        layerDrawable.draw(canvas);

        // The caller owns the new bitmap. The activity keeps it in resultBitmap and shows it in
        // the ImageView.
        return resultBitmap;
    }

}
