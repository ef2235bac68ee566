/*
 * Edits a bitmap held in static fields. originalBitmap is the committed image, resultBitmap is the
 * preview shown in imageView, and the OK buttons copy the preview back into originalBitmap.
 * selectTab either fills the horizontal list with one of three adapters or shows one seek bar in
 * the brightness panel. When a bar is released, onStopTrackingTouch builds a one-filter GPUImage
 * and has FilterIntensityAdjuster set that filter from the stored progress. It then renders
 * originalBitmap into a new preview. onBitmapReady lets a BitmapCallback caller put a finished
 * bitmap into the same preview state.
 */
package app.mirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Works on static bitmaps. onCreate reads originalBitmap, so it must already be set before
 * this activity starts, and starts the preview from it.
 */
public class ComposeOptions extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, EffectListener, BitmapCallback {

    /**
     * Committed image that every seek-bar render starts from. It changes only when an OK button
     * copies resultBitmap into it.
     */
    public static Bitmap originalBitmap;
    /**
     * Uncommitted preview. The OK buttons copy it into originalBitmap, and the Cancel buttons
     * reset it to originalBitmap.
     */
    public static Bitmap resultBitmap;
    /**
     * Static, so when the intent carries no extras it keeps whatever value an earlier instance
     * left in it. The Delete button shows it.
     */
    public static Bitmap backupBitmap;
    /**
     * Static, so it refers to the progress bar of the most recently created instance.
     */
    public static ProgressBar loadingBar;

    public ImageView imageView;
    public RecyclerView editList;
    public RecyclerView lightList;
    public ColorAdapter toolAdapter;
    public TextureAdapter colorAdapter;
    public FilterAdapter2 lightAdapter;
    public LinearLayout brightnessPanel;
    public SeekBar brightnessBar, warmthBar, contrastBar, saturationBar, toneBar, blurBar;
    public LinearLayout filterPanel;
    public String imageType;

    /**
     * Holds the six seek bars themselves, filled in onCreate. showPanel matches them by view id,
     * not by position.
     */
    public View[] panels = new View[6];
    /**
     * One slot shared by all six bars. It holds the last value any bar reported and is read when a
     * bar is released.
     */
    public int progress = 0;

    @Override
    @SuppressLint("CutPasteId")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_filter);

        imageView = findViewById(R.id.imgFilter);

        // Only when extras are present are imageType and backupBitmap set.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageType = extras.getString("img");
            imageType.equals("shap");
            // Keeps a reference to the starting image for Delete. Later OK commits reassign
            // originalBitmap, so this reference still points at the starting image.
            backupBitmap = originalBitmap;
        }

        imageView.setImageBitmap(originalBitmap);
        // The preview starts equal to the original, so pressing OK before any edit commits the
        // same image.
        resultBitmap = originalBitmap;

        // Built from the image as it is at creation time; commits made later do not reach this
        // adapter.
        lightAdapter = new FilterAdapter2(this, originalBitmap);
        brightnessPanel = (LinearLayout) findViewById(R.id.linearBrightness);
        filterPanel = (LinearLayout) findViewById(R.id.linearLayoutFilter);
        lightList = (RecyclerView) findViewById(R.id.recLight);

        loadingBar = (ProgressBar) findViewById(R.id.progressbar1);

        brightnessBar = (SeekBar) findViewById(R.id.seekbarBrightness);
        warmthBar = (SeekBar) findViewById(R.id.seekbarWarm);
        contrastBar = (SeekBar) findViewById(R.id.seekbarContrast);
        saturationBar = (SeekBar) findViewById(R.id.seekbarSaturation);
        toneBar = (SeekBar) findViewById(R.id.seekbarTunth);
        blurBar = (SeekBar) findViewById(R.id.seekbarBlur);
        // All six bars share this activity as listener, and onStopTrackingTouch tells them apart
        // by view id.
        brightnessBar.setOnSeekBarChangeListener(this);
        warmthBar.setOnSeekBarChangeListener(this);
        contrastBar.setOnSeekBarChangeListener(this);
        saturationBar.setOnSeekBarChangeListener(this);
        toneBar.setOnSeekBarChangeListener(this);
        blurBar.setOnSeekBarChangeListener(this);

        editList = findViewById(R.id.recEdit);
        editList.setAdapter(new EffectToolAdapter(this, 2));
        editList.setHasFixedSize(true);
        editList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // This replaces the layout manager set two lines above, so the edit list ends up
        // horizontal.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        editList.setLayoutManager(linearLayoutManager);

        panels[0] = findViewById(R.id.seekbarBrightness);
        panels[1] = findViewById(R.id.seekbarWarm);
        panels[2] = findViewById(R.id.seekbarContrast);
        panels[3] = findViewById(R.id.seekbarSaturation);
        panels[4] = findViewById(R.id.seekbarTunth);
        panels[5] = findViewById(R.id.seekbarBlur);

        // Created here but attached to lightList only when setListMode receives 2 or 3.
        toolAdapter = new ColorAdapter(this, "F");
        colorAdapter = new TextureAdapter(this, "F");

    }

    /**
     * Stores every change, whether it comes from the user or not. Nothing renders until the bar is
     * released.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A new GPUImage is built on every release and holds only the single filter chosen below.
        GPUImage doptImage = new GPUImage(this);
        int id = seekBar.getId();
        if (id == R.id.seekbarBlur) {
            GPUImageGaussianBlurFilter blurEffectFilter = new GPUImageGaussianBlurFilter();
            doptImage.setFilter(blurEffectFilter);
            new FilterIntensityAdjuster(blurEffectFilter).apply(this.progress);
        } else if (id == R.id.seekbarBrightness) {
            // The 0.0 passed here is overwritten by the adjuster. For example, progress 75 sets
            // brightness to −1 + 2·0.75 = 0.5.
            GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(0.0f);
            doptImage.setFilter(brightnessFilter);
            new FilterIntensityAdjuster(brightnessFilter).apply(this.progress);
        } else if (id == R.id.seekbarContrast) {
            // The 1.2 passed here is overwritten by the adjuster. Progress 50 gives contrast 1.0.
            GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(1.2f);
            doptImage.setFilter(contrastFilter);
            new FilterIntensityAdjuster(contrastFilter).apply(this.progress);
        } else if (id == R.id.seekbarSaturation) {
            // The adjuster maps progress 0–100 onto saturation 0–2, so progress 50 keeps 1.0.
            GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(1.0f);
            doptImage.setFilter(saturationFilter);
            new FilterIntensityAdjuster(saturationFilter).apply(this.progress);
        } else if (id == R.id.seekbarTunth) {
            GPUImageToonFilter toneFilter = new GPUImageToonFilter();
            doptImage.setFilter(toneFilter);
            new FilterIntensityAdjuster(toneFilter).apply(this.progress);
        } else if (id == R.id.seekbarWarm) {
            // The adjuster gives this filter an intensity of 0 to 2, so progress 75 gives 1.5.
            GPUImageSepiaToneFilter warmthFilter = new GPUImageSepiaToneFilter();
            doptImage.setFilter(warmthFilter);
            new FilterIntensityAdjuster(warmthFilter).apply(this.progress);
        } else {
            // Any other view id returns before rendering, so resultBitmap and the shown image stay
            // unchanged.
            return;
        }
        doptImage.requestRender();
        // Renders from originalBitmap, not resultBitmap. A second uncommitted adjustment therefore
        // replaces the first instead of adding to it.
        Bitmap bitmapWithFilterApplied = doptImage.getBitmapWithFilterApplied(originalBitmap);
        resultBitmap = bitmapWithFilterApplied;
        imageView.setImageBitmap(bitmapWithFilterApplied);
    }

    /**
     * Maps mode 1 to lightAdapter, 2 to toolAdapter and 3 to colorAdapter. Any other value keeps
     * the current adapter but still shows the panel. The layout manager is replaced on each call
     * and ends up horizontal.
     */
    public final void setListMode(int i) {
        filterPanel.setVisibility(View.VISIBLE);
        if (i == 1) {
            lightList.setAdapter(lightAdapter);
        }
        if (i == 2) {
            lightList.setAdapter(toolAdapter);
        } else if (i == 3) {
            lightList.setAdapter(colorAdapter);
        }
        lightList.setHasFixedSize(true);
        lightList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.lightList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageButtonCancel6) {
            brightnessPanel.setVisibility(View.GONE);
            imageView.setImageBitmap(originalBitmap);
            resultBitmap = originalBitmap;
        } else if (id == R.id.imageButtonOk6) {
            // OK commits the preview into originalBitmap; the Cancel branches redisplay
            // originalBitmap and start the preview from it again.
            originalBitmap = resultBitmap;
            brightnessPanel.setVisibility(View.GONE);
            imageView.setImageBitmap(originalBitmap);
        }else if (id == R.id.imgButtonOk) {
            filterPanel.setVisibility(View.GONE);
            originalBitmap = resultBitmap;
            imageView.setImageBitmap(originalBitmap);
        } else if (id == R.id.imgBurronCancel) {
            filterPanel.setVisibility(View.GONE);
            imageView.setImageBitmap(originalBitmap);
            resultBitmap = originalBitmap;
        } else if (id == R.id.imgButtonDone ) {
            super.onBackPressed();
        } else if (id == R.id.imgButtonDelete) {

            // Only the displayed image changes. originalBitmap and resultBitmap keep the edits, so
            // a later OK or seek-bar render still uses them.
            imageView.setImageBitmap(backupBitmap);
        }
    }

    /**
     * Takes a view id, not an index. Only the matching seek bar is left visible, and an id that
     * matches no bar hides all six.
     */
    public void showPanel(int i) {
        brightnessPanel.setVisibility(View.VISIBLE);
        for (int i2 = 0; i2 < panels.length; i2++) {
            if (panels[i2].getId() == i) {
                panels[i2].setVisibility(View.VISIBLE);
            } else {
                panels[i2].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets only the preview, so a Cancel button discards the bitmap and an OK button commits it.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
        resultBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * The nested switches reduce to a flat mapping. Tabs 0, 1 and 2 call setListMode with 1, 2 and
     * 3. Tabs 3 to 8 call showPanel for brightness, warm, contrast, saturation, tunth and blur,
     * and any other value does nothing. For example, tab 5 shows only the contrast bar.
     */
    @Override
    public void selectTab(int i) {

        switch (i) {
            case 0:
                setListMode(1);
                break;
            default:
                switch (i) {
                    case 1:
                        setListMode(2);
                        break;
                    case 2:
                        setListMode(3);
                        break;
                    default:
                        switch (i) {
                            case 3:
                                showPanel(R.id.seekbarBrightness);
                                break;
                            case 4:
                                showPanel(R.id.seekbarWarm);
                                break;
                            case 5:
                                showPanel(R.id.seekbarContrast);
                                break;
                            case 6:
                                showPanel(R.id.seekbarSaturation);
                                break;
                            case 7:
                                showPanel(R.id.seekbarTunth);
                                break;
                            case 8:
                                showPanel(R.id.seekbarBlur);
                                break;
                            default:
                                break;
                        }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
