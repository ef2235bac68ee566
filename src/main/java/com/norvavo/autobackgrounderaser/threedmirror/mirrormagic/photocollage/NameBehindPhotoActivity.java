/*
 * Builds a picture of the title in CollageState.collageTitle one letter at a time, using a photo
 * the user picks. onCreate shows the title dialog, prepares the temp file, loads the two starting
 * strips and calls updateLetter to load the first letter. The picked photo is shown in imageView,
 * and the frame view's background is set to the current letter's image. Each tap on save captures
 * maskLayout, cuts the letter shape out of the capture, and runs ComposeImageTask. That task
 * appends the pieces to two growing strips and moves to the next letter. Once the title is used
 * up, it merges and shrinks the strips into CollageState.sharedBitmap and finishes. The field
 * position is the shared cursor into the title, and both updateLetter and the task advance it.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import app.misc.ImageDecoder;
import app.collage.CollageState;
import app.collage.DoubleSpaceWatcher;
import app.collage.TextCollageStartListener;
import app.collage.TextConfirmListener;
import app.collage.TransformTouchListener;

import app.ads.signals.xm;
import app.ads.signals.ym;

import q2.f_2;
import q2.m_2;
import q2.o_2;

import r2.b_2;

import u2.c_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares state with other screens through static fields. It reads CollageState.collageTitle and
 * GlobalApps.saveDir. It reads and writes GlobalApps.maskBitmap and GlobalApps.resultBitmap, and
 * it writes the final image to CollageState.sharedBitmap.
 */
public class NameBehindPhotoActivity extends Activity
{
    public static final int ZERO = 0;
    /**
     * Index in CollageState.collageTitle of the next character to load. Once a letter's images are
     * loaded it points just past that letter, so a value equal to the title length means the last
     * letter is in place.
     */
    public int position = 0;
    /**
     * Set to the screen width in onCreate. captureMask uses it as the side of the square that
     * maskLayout returns to after a capture.
     */
    public int photoSize;
    /**
     * Growing strip of the second letter images, with blank gaps for spaces. It starts as the
     * fullspace drawable, and each appendHorizontal call returns a new, wider bitmap that replaces
     * it.
     */
    public Bitmap backgroundBitmap = null;
    /**
     * Growing strip of the photo cutouts made by cutOut, built in step with backgroundBitmap. In
     * the final overlay it is drawn first, so the background strip covers it.
     */
    public Bitmap overlayBitmap = null;
    /**
     * letterBitmap sets the size of maskLayout, is the frame background and is the shape cutOut
     * removes. secondLetterBitmap is the matching piece appended to backgroundBitmap.
     */
    public Bitmap letterBitmap, secondLetterBitmap;
    public PaddedImageViewVariant imageView;
    public TextView sampleText;
    public RelativeLayout maskLayout;
    /**
     * Created and shown on each save tap; onPostExecute dismisses it once the next letter is
     * loaded.
     */
    public ProgressDialog progressDialog;
    public Display display;
    public Point screenSize;
    /**
     * Screen size read in onCreate; onActivityResult passes its width and height to the decoder
     * for the picked photo.
     */
    public Point windowSize;
    /**
     * File that captureMask writes each capture to; prepareTempFile must set it before the first
     * save.
     */
    public File tempFile = null;
    public LinearLayout saveLayout, changeLayout;
    public Dialog inputDialog;
    public FrameLayout adContainer;
    /**
     * Stays null unless the network check in onCreate passed and loadBanner ran, which is why the
     * lifecycle methods check it first.
     */
    public b_2 adView;

    /**
     * Runs once per save tap. doInBackground extends the strips and loads the next letter, then
     * onPostExecute runs on the main thread to show that letter and re-enable save.
     */
    public class ComposeImageTask extends AsyncTask<Void, Void, Void>
    {

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() 
        {
            super.onPreExecute();
        }

        /**
         * Expects GlobalApps.resultBitmap to already hold the cutout for the letter just shown,
         * since the save click sets it before starting this task. Trace for the title "A B":
         * updateLetter loads A and sets position to 1. The first save appends A's pieces, skips
         * the space to position 2, appends a blank gap and loads B, so position becomes 3. The
         * second save finds length 3 equal to position, appends B's pieces and finishes.
         */
        @Override
        public Void doInBackground(Void... params) 
        {
            // True when the letter just cut out was the last one, so both strips get their final
            // pieces and are merged.
            if(CollageState.collageTitle.length() == position)
            {
                // The strips are extended in step, with one background piece and one cutout per
                // letter, so their pieces line up when overlay lays one on the other.
                backgroundBitmap = appendHorizontal(backgroundBitmap, secondLetterBitmap);
                maskLayout.setDrawingCacheEnabled(false);
                overlayBitmap = appendHorizontal(overlayBitmap, GlobalApps.resultBitmap);

                // overlay sizes the result to the background strip, so a cutout strip wider or
                // taller than it is cut off at the edges.
                CollageState.sharedBitmap = overlay(overlayBitmap, backgroundBitmap);

                // Longer titles give wider strips, so they are shrunk more
                if(CollageState.collageTitle.length() <= 10)
                {
                    // The title length counts spaces too. For example, a 7-character title whose
                    // strip is 1000x300 becomes 500x150. Integer division drops remainders, so a
                    // 1001-pixel width also gives 500.
                    CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 2, CollageState.sharedBitmap.getHeight() / 2);
                }
                else if(CollageState.collageTitle.length() == 11 || CollageState.collageTitle.length() == 12 
                        || CollageState.collageTitle.length() == 13 || CollageState.collageTitle.length() == 14 || CollageState.collageTitle.length() == 15)
                {
                    CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 3, CollageState.sharedBitmap.getHeight() / 3);
                }
                else if(CollageState.collageTitle.length() == 16 || CollageState.collageTitle.length() == 17 
                        || CollageState.collageTitle.length() == 18 || CollageState.collageTitle.length() == 19 || CollageState.collageTitle.length() == 20)
                {
                    CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 4, CollageState.sharedBitmap.getHeight() / 4);
                }
                else
                {
                    CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 5, CollageState.sharedBitmap.getHeight() / 5);
                }

                // The caller reads the image from CollageState.sharedBitmap, not from this empty
                // Intent.
                setResult(RESULT_OK, new Intent());
                // Finishing here ends the screen straight after the result is set, so
                // onPostExecute still runs against this finishing activity.
                finish();
            }
            else
            {
                // The letter just cut out is not the last, so its pieces are appended and the next
                // character is examined.
                backgroundBitmap = appendHorizontal(backgroundBitmap, secondLetterBitmap);
                
                maskLayout.setDrawingCacheEnabled(false);
                overlayBitmap = appendHorizontal(overlayBitmap, GlobalApps.resultBitmap);

                // A run of spaces becomes one blank gap in the strip
                if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                {
                    // The chained checks each advance past one more whitespace character, so a run
                    // of up to nine is consumed. Only one blank piece is then added to each strip.
                    position++;

                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }
                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }
                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }
                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }
                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }
                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }
                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }
                    if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
                    {
                        position++;
                    }

                    maskLayout.setDrawingCacheEnabled(false);
                    // The same blank image goes into both strips, so they stay the same length and
                    // a space shows as an empty gap.
                    Bitmap blankBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blank_image);

                    backgroundBitmap = appendHorizontal(backgroundBitmap, blankBitmap);
                    overlayBitmap = appendHorizontal(overlayBitmap, blankBitmap);
                }

                // Reached when skipping spaces has used up the title.
                if(CollageState.collageTitle.length() == position)
                {
                    maskLayout.setDrawingCacheEnabled(false);
                    overlayBitmap = appendHorizontal(overlayBitmap, GlobalApps.resultBitmap);
                    backgroundBitmap = appendHorizontal(backgroundBitmap, secondLetterBitmap);

                    CollageState.sharedBitmap = overlay(overlayBitmap, backgroundBitmap);

                    if(CollageState.collageTitle.length() <= 10)
                    {
                        CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 2, CollageState.sharedBitmap.getHeight() / 2);
                    }
                    else if(CollageState.collageTitle.length() == 11 || CollageState.collageTitle.length() == 12 
                            || CollageState.collageTitle.length() == 13 || CollageState.collageTitle.length() == 14 || CollageState.collageTitle.length() == 15)
                    {
                        CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 3, CollageState.sharedBitmap.getHeight() / 3);
                    }
                    else if(CollageState.collageTitle.length() == 16 || CollageState.collageTitle.length() == 17 
                            || CollageState.collageTitle.length() == 18 || CollageState.collageTitle.length() == 19 || CollageState.collageTitle.length() == 20)
                    {
                        CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 4, CollageState.sharedBitmap.getHeight() / 4);
                    }
                    else
                    {
                        CollageState.sharedBitmap = scaleBitmap(CollageState.sharedBitmap, CollageState.sharedBitmap.getWidth() / 5, CollageState.sharedBitmap.getHeight() / 5);
                    }

                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                else
                {
                    // position already points past the letter just saved, because the previous
                    // load incremented it.
                    char c = (char) CollageState.collageTitle.charAt(position);

                    // Upper and lower case map to the same images. A character outside a to z
                    // matches no branch, so letterBitmap and secondLetterBitmap keep the images
                    // from the previous letter.
                    if(c == 'a' || c == 'A')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.as_pink);
                    }
                    else if(c == 'b' || c == 'B')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_pink);
                    }
                    else if(c == 'c' || c == 'C')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.c_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cs_pink);
                    }
                    else if(c == 'd' || c == 'D')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.d_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ds_pink);
                    }
                    else if(c == 'e' || c == 'E')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.e_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.es_pink);
                    }
                    else if(c == 'f' || c == 'F')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_pink);
                    }
                    else if(c == 'g' || c == 'G')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.g_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gs_pink);
                    }
                    else if(c == 'h' || c == 'H')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.h_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs_pink); 
                    }
                    else if(c == 'i' || c == 'I')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.i_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.is_pink);
                    }
                    else if(c == 'j' || c == 'J')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.j_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.js_pink);
                    }
                    else if(c == 'k' || c == 'K')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.k_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ks_pink);
                    }
                    else if(c == 'l' || c == 'L')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.l_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ls_pink);
                    }
                    else if(c == 'm' || c == 'M')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ms_pink);
                    }
                    else if(c == 'n' || c == 'N')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ns_pink);
                    }
                    else if(c == 'o' || c == 'O')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os_pink);
                    }
                    else if(c == 'p' || c == 'P')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ps_pink);
                    }
                    else if(c == 'q' || c == 'Q')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.q_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qs_pink);
                    }
                    else if(c == 'r' || c == 'R')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.r_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rs_pink);
                    }
                    else if(c == 's' || c == 'S')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ss_pink);
                    }
                    else if(c == 't' || c == 'T')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ts_pink);
                    }
                    else if(c == 'u' || c == 'U')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.u_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.us_pink);
                    }
                    else if(c == 'v' || c == 'V')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.v_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vs_pink);
                    }
                    else if(c == 'w' || c == 'W')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.w_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ws_pink);
                    }
                    else if(c == 'x' || c == 'X')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xs_pink);
                    }
                    else if(c == 'y' || c == 'Y')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ys_pink);
                    }
                    else if(c == 'z' || c == 'Z')
                    {
                        letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.z_pink);
                        secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zs_pink);
                    }

                    // Moves past the letter just loaded, which keeps the rule that position points
                    // just past the letter on screen.
                    position++;
                    Log.i("", "position=" + position);
                }
            }

            return null;
        }

        /**
         * Runs on the main thread after doInBackground. It shows the newly loaded letter the same
         * way updateLetter does, and it undoes the square size captureMask gave maskLayout.
         */
        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(Void result) 
        {
            // maskLayout takes the letter image's exact pixel size, so the next capture is the
            // same size as letterBitmap and cutOut's letter lines up with it pixel for pixel.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(letterBitmap.getWidth(), letterBitmap.getHeight());

            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            maskLayout.setLayoutParams(params);

            BitmapDrawable ob = new BitmapDrawable(letterBitmap);
            // Uses the deprecated BitmapDrawable(Bitmap) constructor, which takes no Resources and
            // therefore does no density scaling of the letter image.
            findViewById(R.id.frame).setBackground(ob);

            // If no photo has been chosen yet, request code 300 opens the picker, and
            // onActivityResult accepts that code.
            if(GlobalApps.maskBitmap == null)
            {
                GlobalApps.openImagePicker(300, NameBehindPhotoActivity.this);
            }

            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }

            // Save was disabled on tap, so this blocks a second capture until the next letter is
            // on screen.
            saveLayout.setClickable(true);
            super.onPostExecute(result);
        }
    }

    @Override
    @SuppressLint({"DefaultLocale", "NewApi", "ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Sets the content view first, because every findViewById call below depends on it.
        setContentView(R.layout.k7531_2);

        try 
        {
            // The banner is set up only when a network is available; otherwise the ad container's
            // layout params get a height of zero. Any exception in either branch is caught and
            // ignored.
            if (GlobalApps.isNetworkAvailable(getApplicationContext()))
            {
                m_2.initialize(this, new c_2()
                {
                    @Override
                    public void a(u2.b_2 initializationStatus) {
                    }
                });

                List<String> testDeviceList = new ArrayList<>();

                o_2 configuration = new o_2(-1, -1, null, testDeviceList);
                m_2.setRequestConfiguration(configuration);

                adContainer = findViewById(R.id.ad_view_container);

                Display display = this.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                // Despite its name, widthPixels holds the display density, so the division below
                // turns pixels into density-independent units.
                float widthPixels = outMetrics.density;
                float adWidthPixels = adContainer.getWidth();

                // The container has not been laid out yet during onCreate, so its width can be
                // zero; the full screen width in pixels is used then.
                if (adWidthPixels == 0)
                {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Example: 1080 pixels at density 2.625 gives 411.43, and the cast truncates it to
                // 411.
                int adWidth = (int) (adWidthPixels / widthPixels);
                f_2 adSize = f_2.a(this, adWidth);
                loadBanner(adSize);
            }
            else 
            {
                adContainer = findViewById(R.id.ad_view_container);
                ViewGroup.LayoutParams params = adContainer.getLayoutParams();
                params.height = ZERO;
            }
        } 
        catch (Exception e) 
        {
        }

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        try 
        {
            // Display.getSize is missing on very old platform levels, and NoSuchMethodError falls
            // back to the older getWidth and getHeight calls.
            display.getSize(size);
        } catch (NoSuchMethodError e) 
        {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        windowSize = size;

        inputDialog = new Dialog(this);
        // ColorDrawable with color 0 is fully transparent, so only the dialog layout's own content
        // is drawn.
        inputDialog.getWindow().setBackgroundDrawable(new ColorDrawable(ZERO));
        inputDialog.setContentView(R.layout.k7531_36);

        Button cancel = (Button) inputDialog.findViewById(R.id.Cancel);
        EditText editTxt = (EditText) inputDialog.findViewById(R.id.edittext);

        // The text field and its Cancel and OK buttons are handed to listener objects that get
        // this activity as an argument.
        editTxt.addTextChangedListener(new DoubleSpaceWatcher(NameBehindPhotoActivity.this, editTxt));

        cancel.setOnClickListener(new TextCollageStartListener(NameBehindPhotoActivity.this));

        Button ok = (Button) inputDialog.findViewById(R.id.ok);
        ok.setOnClickListener(new TextConfirmListener(NameBehindPhotoActivity.this, editTxt));

        // The dialog opens over this screen at once, while the rest of onCreate keeps setting up
        // views underneath.
        inputDialog.show();

        // Resets the cursor before updateLetter reads the title below.
        position = ZERO;

        // A second read of the display size into screenSize; only its width is used, as photoSize.
        this.display = ((WindowManager) getBaseContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        screenSize = new Point();
        this.display.getSize(screenSize);
        photoSize = screenSize.x;
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        changeLayout = (LinearLayout) findViewById(R.id.ll_change);
        imageView = (PaddedImageViewVariant) findViewById(R.id.image);
        sampleText = (TextView) findViewById(R.id.samapleText);
        maskLayout = (RelativeLayout) findViewById(R.id.maskLayout);

        // Shows the whole title in upper case, independent of which letter is being worked on.
        sampleText.setText(CollageState.collageTitle.toUpperCase());

        // Must run before any save tap, because captureMask writes to tempFile.
        prepareTempFile();
        // Reuses a photo kept in GlobalApps.maskBitmap from earlier, so the picker is not needed
        // when one exists.
        if (GlobalApps.maskBitmap != null) 
        {
            imageView.setImageBitmap(GlobalApps.maskBitmap);
        }

        // Both strips start from the same fullspace image, so their first pieces are equal in
        // width and later pieces line up.
        overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fullspace);

        changeLayout.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View arg0) 
            {
                // Lets the user pick a different photo at any time. The result comes back through
                // onActivityResult with code 300 and replaces GlobalApps.maskBitmap.
                GlobalApps.openImagePicker(300, NameBehindPhotoActivity.this);
            }
        });

        saveLayout.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                try 
                {
                    // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses
                    // it.
                    progressDialog = new ProgressDialog(NameBehindPhotoActivity.this, 2);
                    progressDialog.setTitle("Please Wait");
                    progressDialog.setMessage("Create Name Behind Photo...");
                    progressDialog.setIndeterminate(false);
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    // Disabled before the capture starts, and re-enabled only in onPostExecute.
                    saveLayout.setClickable(false);

                    // Must run while maskLayout still has the current letter's size. captureMask
                    // then makes maskLayout square, and onPostExecute resizes it.
                    Bitmap captureMask = captureMask();
                    // The result is stored in GlobalApps.resultBitmap, not passed as an argument,
                    // and ComposeImageTask appends it to overlayBitmap.
                    GlobalApps.resultBitmap = cutOut(NameBehindPhotoActivity.this, captureMask, letterBitmap);

                    // A new task per tap, because an AsyncTask instance can be executed only once.
                    new ComposeImageTask().execute();
                } 
                catch (Exception e) 
                {
                }
            }
        });

        // Loads the first letter, and sets position to 1 for a title starting with a letter.
        updateLetter();

        imageView.setOnTouchListener(new View.OnTouchListener() 
        {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) 
            {
                return true;
            }
        });

        imageView.setOnTouchListener(new TransformTouchListener());
    }

    /**
     * Returns maskLayout's drawing cache as a bitmap and also writes it to tempFile. It then gives
     * maskLayout a centered square size of photoSize, whatever the write outcome. On
     * FileNotFoundException it prints the trace and returns the bitmap without resizing.
     */
    public Bitmap captureMask()
    {
        maskLayout.setDrawingCacheEnabled(true);
        // Lays the view out at its measured size so the cache covers the whole layout.
        maskLayout.layout(0, 0, maskLayout.getMeasuredWidth(), maskLayout.getMeasuredHeight());
        // The cached bitmap belongs to the view. cutOut copies its pixels into a new bitmap
        // straight away, so later cache changes do not affect GlobalApps.resultBitmap.
        Bitmap bitmap = maskLayout.getDrawingCache(true);

        try
        {
            // For PNG the quality argument is ignored, because PNG compression is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, new FileOutputStream(tempFile));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(photoSize, photoSize);

            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            maskLayout.setLayoutParams(params);

            return bitmap;

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Returns a bitmap the size of the letter image: the captured picture with the letter's shape
     * erased. The activity parameter is not read. Pixels of the capture outside the letter's width
     * and height are cut off.
     */
    public static Bitmap cutOut(NameBehindPhotoActivity activity, Bitmap final_bitmap, Bitmap bitmap)
    {
        Bitmap cutoutbmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cutoutcanvas = new Canvas(cutoutbmp);
        Paint cutoutpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With DST_OUT, each destination pixel's alpha is multiplied by one minus the source
        // alpha. So where the letter is opaque (alpha 255) the capture becomes fully transparent,
        // where the letter is transparent the capture is kept, and where the letter has alpha 128
        // about half the capture's opacity remains.
        cutoutpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The capture must be drawn first with a normal paint, so the letter drawn next has a
        // destination to erase from.
        cutoutcanvas.drawBitmap(final_bitmap, 0f, 0f, null);
        cutoutcanvas.drawBitmap(bitmap, 0f, 0f, cutoutpaint);
        cutoutpaint.setXfermode(null);
        return cutoutbmp;
    }

    /**
     * Creates adView, fills adContainer with it alone, and sets the given size and the ad unit id
     * from the admob_Banner string resource. The request is built from xm and ym and handed to
     * adView.a.d.
     */
    public final void loadBanner(f_2 adSize) 
    {
        adView = new b_2(this);
        adView.setAdUnitId(getResources().getString(R.string.admob_Banner));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clears the container first, so calling this again does not stack views.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.setAdSizes(adSize);

        xm builder = new xm();
        builder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ym config = new ym(builder);
        adView.a.d(config);
    }

    /**
     * Chooses tempFile. It uses a temp folder under GlobalApps.saveDir when external storage
     * reports mounted, and the app's private files directory otherwise. The temp folder is created
     * in both cases, before the storage check.
     */
    public final void prepareTempFile()
    {
        File saveDirectory = GlobalApps.saveDir;
        new File(saveDirectory.getAbsolutePath() + "/temp").mkdirs();
        // The literal "mounted" is the value of Environment.MEDIA_MOUNTED.
        if ("mounted".equals(Environment.getExternalStorageState()))
        {
            tempFile = new File(saveDirectory.getAbsolutePath() + "/temp/", "Image_1.jpg");
            try
            {
                // Opening a FileOutputStream creates the file, or empties it if it already exists,
                // before the first capture.
                new FileOutputStream(tempFile);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            tempFile = new File(getFilesDir(), "Image_1.jpg");
        }
    }

    /**
     * Draws mbitmap and then mbitmap1 at the origin into a new canvas sized like mbitmap1.
     * mbitmap1 ends up on top wherever it is opaque, and mbitmap shows through only its
     * transparent pixels.
     */
    public Bitmap overlay(Bitmap mbitmap, Bitmap mbitmap1)
    {
        Bitmap imageOverlay = Bitmap.createBitmap(mbitmap1.getWidth(), mbitmap1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageOverlay);
        canvas.drawBitmap(mbitmap, 0f, 0f, null);
        canvas.drawBitmap(mbitmap1, 0f, 0f, null);
        return imageOverlay;
    }

    /**
     * Places second directly to the right of first in a new bitmap. For example, a 300x400 first
     * and a 200x400 second give a 500x400 result with second starting at x = 300. Height comes
     * from second only, so rows of first below that height are dropped.
     */
    public Bitmap appendHorizontal(Bitmap first, Bitmap second)
    {
        int width = first.getWidth() + second.getWidth();
        int height = second.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(first, 0f, 0f, null);
        canvas.drawBitmap(second, first.getWidth(), 0f, null);
        return bitmap;
    }

    /**
     * Scales by the ratio of wanted to current size on each axis, for example 0.5 for 1000 to 500.
     * Filtering is off, so downscaling samples pixels without smoothing.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) 
    {
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, ZERO, ZERO, bitmap.getWidth(), bitmap.getHeight(), m, false);
        // The input is recycled, so the caller must replace its reference with the returned bitmap
        // and never draw the old one again.
        bitmap.recycle();
        return bitmap1;
    }

    /**
     * Skips leading whitespace, loads the images for the character at position, sizes maskLayout
     * and the frame to that letter, and advances position past it. onCreate calls it only once;
     * the same steps for later letters run inside ComposeImageTask.
     */
    public final void updateLetter()
    {
        // Skip the spaces before the next letter
        if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
        {
            position++;

            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
            if(Character.isWhitespace(CollageState.collageTitle.charAt(position)))
            {
                position++;
            }
        }

        // Reads the first non-whitespace character reached by the chained checks above.
        char c = (char) CollageState.collageTitle.charAt(position);

        if(c == 'a' || c == 'A')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.as_pink);
        }
        else if(c == 'b' || c == 'B')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.b_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bs_pink);
        }
        else if(c == 'c' || c == 'C')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.c_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cs_pink);
        }
        else if(c == 'd' || c == 'D')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.d_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ds_pink);
        }
        else if(c == 'e' || c == 'E')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.e_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.es_pink);
        }
        else if(c == 'f' || c == 'F')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.f_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fs_pink);
        }
        else if(c == 'g' || c == 'G')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.g_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gs_pink);
        }
        else if(c == 'h' || c == 'H')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.h_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.hs_pink); 
        }
        else if(c == 'i' || c == 'I')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.i_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.is_pink);
        }
        else if(c == 'j' || c == 'J')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.j_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.js_pink);
        }
        else if(c == 'k' || c == 'K')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.k_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ks_pink);
        }
        else if(c == 'l' || c == 'L')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.l_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ls_pink);
        }
        else if(c == 'm' || c == 'M')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.m_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ms_pink);
        }
        else if(c == 'n' || c == 'N')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.n_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ns_pink);
        }
        else if(c == 'o' || c == 'O')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os_pink);
        }
        else if(c == 'p' || c == 'P')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.p_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ps_pink);
        }
        else if(c == 'q' || c == 'Q')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.q_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qs_pink);
        }
        else if(c == 'r' || c == 'R')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.r_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rs_pink);
        }
        else if(c == 's' || c == 'S')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.s_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ss_pink);
        }
        else if(c == 't' || c == 'T')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.t_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ts_pink);
        }
        else if(c == 'u' || c == 'U')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.u_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.us_pink);
        }
        else if(c == 'v' || c == 'V')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.v_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vs_pink);
        }
        else if(c == 'w' || c == 'W')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.w_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ws_pink);
        }
        else if(c == 'x' || c == 'X')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xs_pink);
        }
        else if(c == 'y' || c == 'Y')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ys_pink);
        }
        else if(c == 'z' || c == 'Z')
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.z_pink);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.zs_pink);
        }
        else
        {
            letterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blank_image);
            secondLetterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.blank_image);
        }

        // A character other than a to z uses the blank image as its letter.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(letterBitmap.getWidth(), letterBitmap.getHeight());

        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Centers maskLayout at exactly the letter's pixel size. captureMask relies on this to
        // produce a capture that lines up with letterBitmap in cutOut.
        maskLayout.setLayoutParams(params);

        BitmapDrawable ob = new BitmapDrawable(letterBitmap);
        findViewById(R.id.frame).setBackground(ob);

        // Opens the picker on first load when no photo is kept, so the user picks one before
        // saving.
        if(GlobalApps.maskBitmap == null)
        {
            GlobalApps.openImagePicker(300, NameBehindPhotoActivity.this);
        }

        // After this, position points past the loaded letter, and the first save's task reads the
        // next character from there.
        position++;
        Log.i("", "position=" + position);
    }

    /**
     * Only request code 300 with RESULT_OK loads a photo. Other codes with RESULT_OK return at
     * once, and any other result code sets RESULT_CANCELED on this activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            if (requestCode != 300)
            {
                return;
            }
        }
        else
        {
            // The code then falls through, but the check below fails because resultCode is not
            // RESULT_OK.
            setResult(RESULT_CANCELED);
        }
        
        // Both conditions are needed: a cancelled pick arrives with a null Intent, and a result
        // that is not OK must not replace the photo.
        if (resultCode == RESULT_OK && data != null) 
        {
            String filePath = GlobalApps.getPathFromUri(getApplicationContext(), data);
            if (filePath != null)
            {
                // Decodes within the window width and height. The bitmap is kept in
                // GlobalApps.maskBitmap, so it is reused if this screen is opened again.
                Bitmap loadBitmap = ImageDecoder.decodeScaledBitmap(this, windowSize.x, windowSize.y, true, null, filePath);
                GlobalApps.maskBitmap = loadBitmap;
                imageView.setImageBitmap(loadBitmap);
            }
        }
    }

    /**
     * Calls adView.a() before the platform teardown, only when a banner was created; any exception
     * is ignored.
     */
    @Override
    public void onDestroy() 
    {
        try 
        {
            if (adView != null) 
            {
                adView.a();
            }
        } catch (Exception e) 
        {
        }
        super.onDestroy();
    }

    /**
     * Calls adView.b() before the platform pause, only when a banner exists; exceptions are
     * ignored.
     */
    @Override
    public void onPause() 
    {
        try 
        {
            if (adView != null) 
            {
                adView.b();
            }
        } catch (Exception e)
        {
        }
        super.onPause();
    }

    /**
     * Runs the platform resume first, then calls adView.c() when a banner exists; exceptions are
     * ignored.
     */
    @Override
    public void onResume() 
    {
        super.onResume();
        try 
        {
            if (adView != null) 
            {
                adView.c();
            }
        } catch (Exception e) 
        {
        }
    }
}
