/*
 * Lets the user crop the image held in PhotoEditor.sharedBitmap and writes the crop back to that
 * same static field. onCreate scales the shared bitmap to the screen width, or to the screen
 * height minus the "forcal" extra. It shows the result in a CropImageView and wires one button per
 * preset aspect ratio, plus a free-form button. Each ratio handler locks the crop window to its
 * ratio. The done handler replaces the shared bitmap with the cropped region and closes the
 * activity, so the caller sees the result once this activity finishes.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

public class CropActivity extends Activity {

    /**
     * Starts as the shared bitmap. onCreate replaces it with its screen-scaled copy, and the done
     * handler replaces it with the cropped region.
     */
    public Bitmap currentBitmap;
    public Button doneButton, customRatioButton, squareButton;
    /**
     * Field names give the ratio each button applies, while the layout ids are numbered in
     * sequence, so ratio12Button is R.id.ratio1 and ratio56Button is R.id.ratio12. Keep both lists
     * aligned when adding or moving a preset.
     */
    public Button ratio12Button, ratio21Button, ratio23Button, ratio32Button, ratio34Button, ratio35Button, ratio43Button, ratio45Button, ratio47Button;
    public Button ratio53Button, ratio54Button, ratio56Button, ratio57Button, ratio916Button, ratio169Button;
    public RelativeLayout footerLayout;
    public CropImageView cropImageView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView must come before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_crop);

        footerLayout = findViewById(R.id.footer);
        footerLayout.setVisibility(View.INVISIBLE);

        cropImageView = (CropImageView) findViewById(R.id.cropimage);
        doneButton = findViewById(R.id.done);
        customRatioButton = findViewById(R.id.cutom);
        squareButton = findViewById(R.id.square);
        ratio12Button = findViewById(R.id.ratio1);
        ratio21Button = findViewById(R.id.ratio2);
        ratio23Button = findViewById(R.id.ratio3);
        ratio32Button = findViewById(R.id.ratio4);
        ratio34Button = findViewById(R.id.ratio5);
        ratio35Button = findViewById(R.id.ratio6);
        ratio43Button = findViewById(R.id.ratio7);
        ratio45Button = findViewById(R.id.ratio8);
        ratio47Button = findViewById(R.id.ratio9);
        ratio53Button = findViewById(R.id.ratio10);
        ratio54Button = findViewById(R.id.ratio11);
        ratio56Button = findViewById(R.id.ratio12);
        ratio57Button = findViewById(R.id.ratio13);
        ratio916Button = findViewById(R.id.ratio14);
        ratio169Button = findViewById(R.id.ratio15);

        footerLayout.setVisibility(View.VISIBLE);

        // PhotoEditor.sharedBitmap must be set before this activity starts, because its width and
        // height are read right away.
        currentBitmap = PhotoEditor.sharedBitmap;
        // Number of pixels taken off the screen height when fitting the image; it is 102 if the
        // extra is absent.
        int forCal = getIntent().getIntExtra("forcal", 102);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;
        float height1 = height - forCal;
        float width1 = currentBitmap.getWidth();
        float height2 = currentBitmap.getHeight();
        // Fit the bitmap either to the screen width or to the available height, keeping its aspect ratio
        if (width1 > width || !(height2 > height1)
                && (width1 / height2 > 0.75f || !(height2 / width1 > 1.5f))) {
            // Width-fit branch. It is taken when the bitmap is wider than the screen, or when it
            // fits in the available height and is not tall and narrow (width/height above 0.75, or
            // height/width at most 1.5). Example on a 1080x1920 screen with forcal 102: an
            // 800x1000 bitmap has height 1000 ≤ 1818 and ratio 0.8, so it becomes 1080x1350. The
            // bitmap may be scaled up as well as down.
            height2 = width * (height2 / width1);
            width1 = width;
        } else {
            // Height-fit branch. A 600x2000 bitmap is not wider than 1080 but is taller than 1818,
            // so it becomes 545.4x1818 before truncation.
            width1 = height1 * (width1 / height2);
            height2 = height1;
        }
        // The int casts truncate the fractional size, and filtering is off, so pixels are sampled
        // without smoothing.
        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, (int) width1, (int) height2, false);

        cropImageView.setImageBitmap(currentBitmap);

        // Cropping works on the scaled copy, so the result has the resolution of the on-screen
        // bitmap, not of the shared original.
        doneButton.setOnClickListener(new DoneClickListener());

        // Free-form mode only unlocks the crop window and sets no ratio.
        customRatioButton.setOnClickListener(new CustomRatioClickListener());
        squareButton.setOnClickListener(new Ratio11ClickListener());
        ratio12Button.setOnClickListener(new Ratio12ClickListener());
        ratio21Button.setOnClickListener(new Ratio21ClickListener());
        ratio23Button.setOnClickListener(new Ratio23ClickListener());
        ratio32Button.setOnClickListener(new Ratio32ClickListener());
        ratio34Button.setOnClickListener(new Ratio34ClickListener());
        ratio35Button.setOnClickListener(new Ratio35ClickListener());
        // Presets from 4:3 onward use anonymous listeners that make the same two calls as the
        // named listener classes below: lock the ratio, then give its width part and height part.
        ratio43Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 3);
            }
        });
        ratio45Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 5);
            }
        });
        ratio47Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(4, 7);
            }
        });
        ratio53Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 3);
            }
        });
        ratio54Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 4);
            }
        });
        ratio56Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 6);
            }
        });
        ratio57Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(5, 7);
            }
        });
        ratio916Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(9, 16);
            }
        });
        ratio169Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                cropImageView.setAspectRatio(16, 9);
            }
        });
    }

    /**
     * Each named ratio listener locks the crop window and sets the ratio as width part, then
     * height part. For example, 3, 2 gives a window 1.5 times as wide as it is tall.
     */
    public class Ratio32ClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 2);
        }
    }

    public class Ratio23ClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 3);
        }
    }

    public class Ratio12ClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 2);
        }
    }

    public class Ratio11ClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 1);
        }
    }

    public class CustomRatioClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(false);
        }
    }

    public class Ratio35ClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 5);
        }
    }

    public class Ratio21ClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(2, 1);
        }
    }

    public class Ratio34ClickListener implements OnClickListener {
        public void onClick(View view) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(3, 4);
        }
    }

    /**
     * Stores the crop in the shared static field before finish(), so the screen that resumes reads
     * the cropped bitmap from PhotoEditor.sharedBitmap.
     */
    public class DoneClickListener implements OnClickListener {
        public void onClick(View view) {
            currentBitmap = cropImageView.getCroppedImage();
            PhotoEditor.sharedBitmap = currentBitmap;
            finish();
        }
    }

}
