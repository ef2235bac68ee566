/*
 * Lets the user lay one of thirty border frames over the picture in PhotoEditor.sharedBitmap, then
 * hands the framed result back through that same static field. onCreate binds the views and keeps
 * the incoming bitmap as originalBitmap. It also stores that bitmap as the starting editedBitmap
 * and gives each frame button its own click listener. Each frame listener decodes its drawable,
 * passes it with originalBitmap to blendOverlay and shows the bitmap that comes back. The compare
 * button swaps the preview while it is held, and Done writes editedBitmap back before closing the
 * screen.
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

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import java.util.Objects;

public class FramesActivity extends Activity {
    /**
     * Footer container. onCreate hides it while the other views are looked up and shows it again
     * before any bitmap is placed in the preview.
     */
    public RelativeLayout footer;
    public Button doneButton;
    public Button compareButton;
    /**
     * Buttons f1 to f30 in the layout. The number in each field name matches the borderframe
     * drawable that its listener applies.
     */
    public Button frameButton1;
    public Button frameButton2;
    public Button frameButton3;
    public Button frameButton4;
    public Button frameButton5;
    public Button frameButton6;
    public Button frameButton7;
    public Button frameButton8;
    public Button frameButton9;
    public Button frameButton10;
    public Button frameButton11;
    public Button frameButton12;
    public Button frameButton13;
    public Button frameButton14;
    public Button frameButton15;
    public Button frameButton16;
    public Button frameButton17;
    public Button frameButton18;
    public Button frameButton19;
    public Button frameButton20;
    public Button frameButton21;
    public Button frameButton22;
    public Button frameButton23;
    public Button frameButton24;
    public Button frameButton25;
    public Button frameButton26;
    public Button frameButton27;
    public Button frameButton28;
    public Button frameButton29;
    public Button frameButton30;
    /**
     * Preview. It shows editedBitmap after a frame is chosen, and originalBitmap only while the
     * compare button is held down.
     */
    public ImageView imageView;
    /**
     * Read from PhotoEditor.sharedBitmap in onCreate and never reassigned in this class, so every
     * frame is drawn onto this unframed picture.
     */
    public Bitmap originalBitmap;
    /**
     * Latest framed result. It starts as the same object as originalBitmap, so pressing Done
     * before choosing any frame hands the picture back unchanged. Each frame click replaces it
     * with a newly created bitmap.
     */
    public Bitmap editedBitmap;

    // Draws the overlay on top of the original into a new bitmap of the original's size.
    public static Bitmap blendOverlay(FramesActivity activity, Bitmap original, Bitmap overlay) {
        // Only the activity argument is checked, and nothing else in the method uses it. A null
        // original instead fails at the getWidth call below.
        Objects.requireNonNull(activity);
        // The output size comes from the original alone, so a 1080x720 original gives a 1080x720
        // result whatever the overlay's size. ARGB_8888 stores a full alpha channel for each
        // pixel.
        Bitmap result =  Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        // Layer 0 is drawn first and layer 1 over it. Transparent pixels in the overlay let the
        // original show through, and its opaque pixels cover the original.
        Drawable[] layers = new Drawable[2];
        layers[0] = new BitmapDrawable(original);
        layers[1] = new BitmapDrawable(overlay);
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        Canvas canvas = new Canvas(result);
        // Setting bounds on the LayerDrawable gives both layers the full canvas rectangle, so each
        // bitmap is stretched to the original's size. For example, a 500x500 overlay on a 1080x720
        // original is scaled to 1080x720, which changes its aspect ratio.
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // Drawing into a Canvas built on result writes the pixels into that bitmap, which is then
        // returned. Neither input bitmap is written to.
        layerDrawable.draw(canvas);
        return result;
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // requestWindowFeature has to run before setContentView, and Android throws if it does
        // not. Together with FLAG_FULLSCREEN it removes the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_frames);

        footer = findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);
        imageView = findViewById(R.id.image);
        doneButton = findViewById(R.id.done);
        compareButton = findViewById(R.id.compare);
        frameButton1 = findViewById(R.id.f1);
        frameButton2 = findViewById(R.id.f2);
        frameButton3 = findViewById(R.id.f3);
        frameButton4 = findViewById(R.id.f4);
        frameButton5 = findViewById(R.id.f5);
        frameButton6 = findViewById(R.id.f6);
        frameButton7 = findViewById(R.id.f7);
        frameButton8 = findViewById(R.id.f8);
        frameButton9 = findViewById(R.id.f9);
        frameButton10 = findViewById(R.id.f10);
        frameButton11 = findViewById(R.id.f11);
        frameButton12 = findViewById(R.id.f12);
        frameButton13 = findViewById(R.id.f13);
        frameButton14 = findViewById(R.id.f14);
        frameButton15 = findViewById(R.id.f15);
        frameButton16 = findViewById(R.id.f16);
        frameButton17 = findViewById(R.id.f17);
        frameButton18 = findViewById(R.id.f18);
        frameButton19 = findViewById(R.id.f19);
        frameButton20 = findViewById(R.id.f20);
        frameButton21 = findViewById(R.id.f21);
        frameButton22 = findViewById(R.id.f22);
        frameButton23 = findViewById(R.id.f23);
        frameButton24 = findViewById(R.id.f24);
        frameButton25 = findViewById(R.id.f25);
        frameButton26 = findViewById(R.id.f26);
        frameButton27 = findViewById(R.id.f27);
        frameButton28 = findViewById(R.id.f28);
        frameButton29 = findViewById(R.id.f29);
        frameButton30 = findViewById(R.id.f30);
        footer.setVisibility(View.VISIBLE);

        // Nothing here checks the shared bitmap for null. A null value would reach blendOverlay's
        // getWidth call on the first frame click.
        originalBitmap = PhotoEditor.sharedBitmap;
        // Both fields point to the same object until a frame is chosen, so the compare button
        // shows no difference before then.
        editedBitmap = originalBitmap;
        imageView.setImageBitmap(originalBitmap);

        // Frames 1 to 9 use the named inner listener classes below, and frames 10 to 30 use
        // anonymous classes. Both kinds run the same three steps, each with a different drawable.
        frameButton1.setOnClickListener(new ApplyBorderFrame1Listener());
        frameButton2.setOnClickListener(new ApplyBorderFrame2Listener());
        frameButton3.setOnClickListener(new ApplyBorderFrame3Listener());
        frameButton4.setOnClickListener(new ApplyBorderFrame4Listener());

        frameButton5.setOnClickListener(new ApplyBorderFrame5Listener());
        frameButton6.setOnClickListener(new ApplyBorderFrame6Listener());
        frameButton7.setOnClickListener(new ApplyBorderFrame7Listener());
        frameButton8.setOnClickListener(new ApplyBorderFrame8Listener());
        frameButton9.setOnClickListener(new ApplyBorderFrame9Listener());
        frameButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // decodeResource builds a new bitmap from the drawable on every click. Nothing
                // keeps it between clicks.
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe10);
                // Blends onto originalBitmap, not editedBitmap, so choosing a second frame
                // replaces the first instead of layering on top of it.
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                // The preview shows the new result right away. The shared field is not touched
                // until Done is pressed.
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe11);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe12);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe13);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe14);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe15);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe16);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe17);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe18);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe19);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe20);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe21);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe22);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe23);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe24);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe25);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe26);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe27);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe28);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        frameButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe29);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });
        // Last of the anonymous listeners. Adding a frame means a new layout button, a new
        // drawable and another block following the same pattern.
        frameButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe30);
                editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
                imageView.setImageBitmap(editedBitmap);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishes the framed result, or the untouched original if no frame was chosen,
                // through the same static field that onCreate read from, then closes the activity.
                PhotoEditor.sharedBitmap = editedBitmap;
                finish();
            }
        });
        // Shows the original while pressed and the framed result on release.
        compareButton.setOnTouchListener(new View.OnTouchListener() {
            // The lint check silenced here flags touch listeners that never call performClick, and
            // this listener never calls it.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN and ACTION_UP change the preview. Any other action is consumed
                // without effect.
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Shows the stored unframed bitmap. editedBitmap is left as it is, so
                    // releasing the button brings the chosen frame back.
                    imageView.setImageBitmap(originalBitmap);
                } else if (action == MotionEvent.ACTION_UP) {
                    imageView.setImageBitmap(editedBitmap);
                }
                // Returning true on ACTION_DOWN makes the view keep receiving the rest of the
                // gesture, so the later ACTION_UP arrives and restores the framed image.
                return true;
            }
        });
    }

    
    /**
     * This inner class is not static, so onClick can read and write the activity's originalBitmap,
     * editedBitmap and imageView fields directly. The other ApplyBorderFrame listeners rely on the
     * same access.
     */
    public class ApplyBorderFrame9Listener implements View.OnClickListener {
        public ApplyBorderFrame9Listener() {
        }

        @Override
        public void onClick(View view) {
            // Each ApplyBorderFrame listener differs from the others only in the drawable decoded
            // here.
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe9);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }
    
    public class ApplyBorderFrame8Listener implements View.OnClickListener {
        public ApplyBorderFrame8Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe8);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }
    
    public class ApplyBorderFrame7Listener implements View.OnClickListener {
        public ApplyBorderFrame7Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe7);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }
    
    public class ApplyBorderFrame6Listener implements View.OnClickListener {
        public ApplyBorderFrame6Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe6);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }
    
    public class ApplyBorderFrame5Listener implements View.OnClickListener {
        public ApplyBorderFrame5Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe5);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }
    
    public class ApplyBorderFrame4Listener implements View.OnClickListener {
        public ApplyBorderFrame4Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe4);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }

    
    /**
     * Applies borderframe3 and is registered on frameButton3 in onCreate.
     */
    public class ApplyBorderFrame3Listener implements View.OnClickListener {
        public ApplyBorderFrame3Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe3);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }

    
    public class ApplyBorderFrame2Listener implements View.OnClickListener {
        public ApplyBorderFrame2Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe2);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            imageView.setImageBitmap(editedBitmap);
        }
    }

    
    /**
     * Applies borderframe1 and is registered on frameButton1 in onCreate.
     */
    public class ApplyBorderFrame1Listener implements View.OnClickListener {
        public ApplyBorderFrame1Listener() {
        }

        @Override
        public void onClick(View view) {
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), R.drawable.borderframe1);
            editedBitmap = blendOverlay(FramesActivity.this, originalBitmap, overlay);
            // Displays the result. Pressing Done later copies the same editedBitmap into the
            // shared field.
            imageView.setImageBitmap(editedBitmap);
        }
    }
}
