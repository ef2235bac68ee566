package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.mirrorphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import app.mirror.BitmapCallback;
import app.mirror.BorderAdapter;
import app.mirror.ComposeOptions;
import app.mirror.FilterAdapter;
import app.mirror.MirrorAdapter;
import app.mirror.PageSwitchListener;
import app.mirror.ShapeAdapter;
import app.mirror.TextureAdapter;

/**
 * The 3D mirror editor for GlobalApps.overlayBitmap. The frame holds one mirror or shape layout
 * fragment with the chosen frame drawn over it; five strips (layouts, shapes, filters, textures,
 * frames) are switched by the tabs below; Adjust opens ComposeOptions on the photo. Save draws the
 * frame into a bitmap and opens PhotoEditor with it.
 */
public class MirrorActivity extends Activity implements BitmapCallback, PageSwitchListener {

    /**
     * The frame drawn over the layout; BorderAdapter sets its drawable.
     */
    public static ImageView frameImage;
    /**
     * Shown by FilterAdapter while a filter runs.
     */
    public static View loadingView;

    /**
     * In page order: 0 layouts, 1 shapes, 2 filters, 3 textures, 4 frames.
     */
    public RecyclerView[] strips = new RecyclerView[5];
    /**
     * Same order as strips: tabs[i] shows strips[i].
     */
    public View[] tabs = new View[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        frameImage = (ImageView) findViewById(R.id.frameImage);
        loadingView = findViewById(R.id.loadingView);

        strips[0] = (RecyclerView) findViewById(R.id.recMirrorLayouts);
        strips[1] = (RecyclerView) findViewById(R.id.recMirrorShapes);
        strips[2] = (RecyclerView) findViewById(R.id.recMirrorFilters);
        strips[3] = (RecyclerView) findViewById(R.id.recMirrorTextures);
        strips[4] = (RecyclerView) findViewById(R.id.recMirrorFrames);
        strips[0].setAdapter(new MirrorAdapter(this));
        strips[1].setAdapter(new ShapeAdapter(this));
        strips[2].setAdapter(new FilterAdapter(this, GlobalApps.overlayBitmap));
        // Any mode but "F" delivers the textured photo to the layout fragments.
        strips[3].setAdapter(new TextureAdapter(this, "1"));
        strips[4].setAdapter(new BorderAdapter(this, "1"));

        tabs[0] = findViewById(R.id.tabMirror);
        tabs[1] = findViewById(R.id.tabShape);
        tabs[2] = findViewById(R.id.tabFilter);
        tabs[3] = findViewById(R.id.tabTexture);
        tabs[4] = findViewById(R.id.tabFrame);
        // strips and tabs must have the same length, and every entry must be found in
        // activity_mirror.
        for (int i = 0; i < strips.length; i++) {
            strips[i].setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            tabs[i].setOnClickListener(new TabClickListener(i));
        }
        findViewById(R.id.tabAdjust).setOnClickListener(new AdjustClickListener());
        findViewById(R.id.btnMirrorSave).setOnClickListener(new SaveClickListener());

        // The filter and texture lists deliver to MirrorAdapter.currentFragment, so the first
        // layout is set up before any of them can be tapped.
        MirrorAdapter.currentFragment = new MirrorCollage1Fragment();
        // onActivityResult casts whatever fragment is in frameLayout1 to BitmapCallback, so every
        // layout and shape fragment put there must implement it.
        getFragmentManager().beginTransaction().replace(R.id.frameLayout1, MirrorAdapter.currentFragment).commit();
        // Only the layouts strip is visible at start.
        setPage(0);
    }

    /**
     * Shows the strip of the given page and marks its tab.
     */
    @Override
    public void setPage(int page) {
        for (int i = 0; i < strips.length; i++) {
            strips[i].setVisibility(i == page ? View.VISIBLE : View.GONE);
            tabs[i].setSelected(i == page);
        }
    }

    /**
     * Every filtered or textured photo also comes here; the fragment in the frame shows it, so the
     * screen has nothing more to do with it.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap) {
    }

    /**
     * Back from ComposeOptions (Done and back both finish it without a result): an accepted image,
     * if any, becomes the photo, for the filter strip too, and the layout or shape in the frame shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither the request nor the result code is read. The only signal is whether
        // ComposeOptions swapped its static bitmap; if it did not, nothing changes.
        if (ComposeOptions.originalBitmap == GlobalApps.overlayBitmap) return;
        GlobalApps.overlayBitmap = ComposeOptions.originalBitmap;
        ((FilterAdapter) strips[2].getAdapter()).sourceBitmap = GlobalApps.overlayBitmap;
        ((BitmapCallback) getFragmentManager().findFragmentById(R.id.frameLayout1)).onBitmapReady(GlobalApps.overlayBitmap);
    }

    public class TabClickListener implements View.OnClickListener {
        private final int page;

        public TabClickListener(int page) {
            this.page = page;
        }

        @Override
        public void onClick(View v) {
            setPage(page);
        }
    }

    /**
     * Opens ComposeOptions on the photo; its Done needs the extra img=shap.
     */
    public class AdjustClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // ComposeOptions reads the photo from this static field and leaves the accepted one
            // there.
            ComposeOptions.originalBitmap = GlobalApps.overlayBitmap;
            Intent intent = new Intent(MirrorActivity.this, ComposeOptions.class);
            intent.putExtra("img", "shap");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Renders the frame (layout and frame overlay) at its on-screen size and hands it to
     * PhotoEditor through MainActivityold.resultBitmap, as the other mirror screens do.
     */
    public class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            View container = findViewById(R.id.relMirror);
            // createBitmap throws when a size is 0, so saving needs relMirror to be laid out.
            Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
            container.draw(new Canvas(bitmap));
            MainActivityold.resultBitmap = bitmap;
            Intent intent = new Intent(MirrorActivity.this, PhotoEditor.class);
            intent.setAction(Intent.ACTION_MAIN);
            startActivity(intent);
        }
    }
}
