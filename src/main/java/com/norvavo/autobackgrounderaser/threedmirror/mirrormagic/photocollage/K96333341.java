/*
 * Runs a collage editing screen: a square canvas as wide as the display, where stickers and text
 * sit over a background image showing GlobalApps.previewBitmap, blurred through a seek bar.
 * Texture, solid-color and picked-image choices replace that shared preview bitmap, and every blur
 * is recomputed from it, so blurs do not stack. Toolbar clicks go through onClick, which toggles
 * panels or builds fresh fullscreen dialogs, and picker adapters call back through the
 * EditCallback methods. Those callbacks write to textEditor, opacitySeekBar or stickerDialog, so
 * the matching dialog must have been opened first. Saving locks and captures the sticker view,
 * then hands the bitmap to PhotoEditor through a static field, while child screens return through
 * onActivityResult by request code.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.DialogUtil;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.GlobalApps;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.MainActivityold;
import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.overlayblender.PhotoEditor;

import app.collage.AlignClickListener;
import app.misc.ImageDecoder;
import app.collage.DoneClickListener;
import app.collage.DrawableSticker;
import app.collage.DismissDialogClickListener1;
import app.collage.EmptyClickStub1A;
import app.collage.EmptyClickStub1B;
import app.collage.EmptyClickStub1C;
import app.collage.EmptyClickStub1D;
import app.collage.EmptyClickStub1E;
import app.collage.FilterModeAdapter;
import app.collage.FinishDialogClickListener1;
import app.collage.FontGridAdapter;
import app.collage.FontListAdapter;
import app.collage.FontTabClickListener;
import app.collage.InterstitialLoadListener1;
import app.collage.KeyboardToggleListener;
import app.collage.LoveStickerListener;
import app.collage.OpacitySeekBarListener;
import app.collage.EditCallback;
import app.collage.SolidModeSelectListener;
import app.collage.Sticker;
import app.collage.StickerColorAdapter;
import app.collage.StickerResources;
import app.collage.TextStyleTabListener;
import app.collage.TextureClickListener;
import app.collage.ThemeGallery;
import app.collage.CollageState;
import app.collage.BlurHelper;

import java.io.File;
import java.util.ArrayList;

import q2.e_2;
import q2.o_2;
import q2.m_2;
import q2.f_2;

import r2.b_2;

import app.ads.signals.xm;
import app.ads.signals.ym;

import u2.c_2;

import yuku.ambilwarna.AmbilWarnaDialog;

import androidx.core.content.ContextCompat;

import y2.a_2;

/**
 * Collage editing screen: a square sticker canvas over a blurred copy of GlobalApps.previewBitmap,
 * with texture, sticker, style and text tools. Picker adapters call back through
 * EditCallback, and toolbar views route clicks through onClick.
 */
public class K96333341 extends Activity implements EditCallback, View.OnClickListener {
	/**
	 * One of three tool panels, all hidden in onCreate; the texture and style buttons show theirs
	 * and hide the other two, and the back key closes an open panel before it offers the exit
	 * dialog.
	 */
	public View texturePanel;
	public View stylePanel;
	/**
	 * This and the other text-dialog views below are looked up again each time the text button
	 * builds a new dialog, so they stay null until the first opening.
	 */
	public ImageView alignButton;
	public GridView colorGrid;
	public GridView fontGrid;
	public ImageView keyboardButton;
	public LinearLayout textColorLayout;
	public SeekBar opacitySeekBar;
	public Dialog textDialog;
	public ImageView fontButton;
	public ImageView textureButton;
	public ImageView doneButton;
	public ImageView colorButton;
	public FontListAdapter fontAdapter;
	public FilterModeAdapter stickerAdapter;
	public StickerColorAdapter colorAdapter;
	public GridView freeColorGrid;
	public FontGridAdapter freeColorAdapter;
	public a_2 interstitialAd;
	public FrameLayout adContainer;
	public View stickerPanel;
	/**
	 * Rebound to the new dialog's edit field on each opening, so earlier text is not carried over;
	 * the text-color, background-color and font callbacks all write to it.
	 */
	public K9874566 textEditor;
	public StickerView stickerView;
	public ImageView backgroundImage;
	public b_2 adView;
	/**
	 * The bitmap shown in backgroundImage; at radius 0 it is the same object as
	 * GlobalApps.previewBitmap, not a blurred copy.
	 */
	public Bitmap blurredBitmap;
	/**
	 * Follows the blur seek bar's progress as it moves, but the blur is only recomputed when the
	 * touch ends; it starts at 25 to match the blur applied in onCreate.
	 */
	public int blurRadius = 25;
	public SeekBar blurSeekBar;
	public Dialog stickerDialog;
	public GridView stickerGrid;
	public ImageView emojiButton;
	public ImageView snapButton;
	public ImageView loveButton;
	public ImageView emoticonButton;
	public ImageView foodButton;
	public ImageView flowerButton;
	public ImageView handButton;
	public ImageView comicButton;
	public ImageView vectorButton;
	public ImageView flagButton, festivalButton;
	/**
	 * Asset-relative paths of 38 bundled fonts, in the form that Typeface.createFromAsset takes in
	 * onFontPicked.
	 */
	public String[] fontPaths = {"fonts/hellofont1.ttf",
			"fonts/hellofont2.otf", "fonts/hellofont3.TTF",
			"fonts/hellofont4.otf", "fonts/hellofont5.ttf",
			"fonts/hellofont6.otf", "fonts/hellofont7.TTF",
			"fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
			"fonts/hellofont10.ttf", "fonts/hellofont11.otf",
			"fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
			"fonts/hellofont14.otf", "fonts/hellofont15.ttf",
			"fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
			"fonts/hellofont18.otf", "fonts/hellofont19.ttf",
			"fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
			"fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
			"fonts/hellofont24.ttf", "fonts/hellofont25.otf",
			"fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
			"fonts/hellofont28.ttf", "fonts/hellofont29.otf",
			"fonts/hellofont30.otf", "fonts/hellofont31.ttf",
			"fonts/hellofont32.ttf", "fonts/hellofont33.otf",
			"fonts/hellofont34.otf", "fonts/hellofont35.ttf",
			"fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
			"fonts/hellofont38.ttf"};
	public int fontScale = 1;
	/**
	 * Last background color applied to the text field; the #123123 entry is stored as transparent.
	 */
	public int backgroundColor;
	/**
	 * Display size read in onCreate; it bounds the decode of a picked image and sets the size of a
	 * solid-color background.
	 */
	public Point screenSize;
	/**
	 * Overwritten in onCreate with the display width, which is also the side of the square canvas.
	 */
	public int canvasSize = 400;

	public static final int UNSET_VALUE = 0;

	@Override
	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.k753_13);



		try {
			// The banner is set up only when a network is available; otherwise the container's
			// height is set to 0 so it takes no space. Exceptions are swallowed so the rest of
			// onCreate still runs.
			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				m_2.initialize(this, new c_2() {
					@Override
					public void a(u2.b_2 initializationResult) {
					}
				});
				ArrayList<String> testDeviceIds = new ArrayList<>();
				o_2 configuration = new o_2(-1, -1, null, testDeviceIds);
				m_2.setRequestConfiguration(configuration);
				adContainer = findViewById(R.id.ad_view_container);
				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;

				float widthPixels = adContainer.getWidth();
// If the ad hasn't been laid out, default to the full screen width.
				if (widthPixels == 0) {
					widthPixels = outMetrics.widthPixels;
				}
				// Converts pixels to dp: a 1080-pixel width at density 2.75 gives 392.7, and the
				// cast truncates it to 392.
				int adWidth = (int) (widthPixels / density);

				// loadBannerAd needs adContainer, which is looked up just above.
				f_2 adSize = f_2.getAdaptiveBannerSize(K96333341.this, adWidth);
				loadBannerAd(adSize
				);
			} else {

				adContainer = findViewById(R.id.ad_view_container);

				ViewGroup.LayoutParams params = adContainer.getLayoutParams();
				params.height = 0;
			}
		} catch (Exception e) {
		}


		// Raised on every creation of this screen; onActivityResult reads it when a child screen
		// is cancelled.
		GlobalApps.isSaveInProgress = Boolean.TRUE;
		//new interstitial
		try {

			if (GlobalApps.isNetworkAvailable(getApplicationContext())) {
				m_2.initialize(this, new c_2() {
					@Override
					public void a(u2.b_2 initializationResult) {
					}
				});
				e_2.a_2 adRequestBuilder = new e_2.a_2();
				e_2 adRequest = new e_2(adRequestBuilder);
				// The load result is delivered to InterstitialLoadListener1, which gets this
				// activity; interstitialAd is not assigned in this class, and showSaveDialog
				// checks it for null.
				a_2.load(this, getResources().getString(R.string.ads_Interstitial), adRequest, new InterstitialLoadListener1(this));
			}
		} catch (Exception e) {
		}

		final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();
		Point screenSize = new Point();
		// Display.getSize is absent on old platform levels; the deprecated width and height
		// getters cover that case.
		try {
			display.getSize(screenSize);
		} catch (NoSuchMethodError e) {
			screenSize.x = display.getWidth();
			screenSize.y = display.getHeight();
		}
		this.screenSize = screenSize;
		this.stickerView = findViewById(R.id.sticker_view);

		stickerView.setBackgroundColor(Color.WHITE);
		stickerView.setLocked(false);
		stickerView.setConstrained(true);
		this.texturePanel = (View) findViewById(R.id.includetexture);
		this.stickerPanel = (View) findViewById(R.id.includesticker);
		this.stylePanel = (View) findViewById(R.id.includestyle);
		texturePanel.setVisibility(View.GONE);
		stickerPanel.setVisibility(View.GONE);
		stylePanel.setVisibility(View.GONE);
		this.backgroundImage = findViewById(R.id.imageView1);
		// Radius 25 matches the seek bar's starting progress and blurRadius, so the first release
		// of the bar without moving it gives the same image.
		this.blurredBitmap = BlurHelper.blur(this, GlobalApps.previewBitmap, 25.0F);
		this.backgroundImage.setImageBitmap(blurredBitmap);

		// Both the background image and the sticker view are sized width by width, so a
		// 1080-pixel-wide display gives a 1080 by 1080 canvas.
		Display mDisplay = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		mDisplay.getSize(size);
		int width = size.x;
		canvasSize = width;
		backgroundImage.getLayoutParams().width = width;
		backgroundImage.getLayoutParams().height = width;
		stickerView.getLayoutParams().width = width;
		stickerView.getLayoutParams().height = width;

		this.blurSeekBar = (SeekBar) findViewById(R.id.seekBar_blur);
		blurSeekBar.setProgress(25);

		blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				blurRadius = progress;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Radius 0 shows the unblurred preview itself; blurRadius is bumped to 1 while the
				// bar stays at 0, so a later touch and release with no movement blurs with radius
				// 1.
				if (blurRadius == 0) {
					blurRadius = 1;
					blurredBitmap = GlobalApps.previewBitmap;

				} else {
					// Always blurs from the shared preview rather than from the shown bitmap, so
					// the result depends only on the current radius.
					blurredBitmap = BlurHelper.blur(K96333341.this, GlobalApps.previewBitmap, blurRadius);

				}
				backgroundImage.setImageBitmap(blurredBitmap);

			}
		});


		// Every sticker event is only logged; none changes screen state.
		stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

			@Override
			public void onStickerZoomFinished(Sticker paramSticker) {
				Log.d("K96333341", "onStickerZoomFinished");
			}

			@Override
			public void onDoubleTapped(Sticker paramSticker) {
				Log.d("K96333341", "onDoubleTapped: double tap will be with two click");
			}

			@Override
			public void onStickerClicked(Sticker paramSticker) {
				Log.d("K96333341", "onStickerClicked");
			}

			@Override
			public void onStickerDeleted(Sticker paramSticker) {
				Log.d("K96333341", "onStickerDeleted");
			}

			@Override
			public void onStickerFlipped(Sticker paramSticker) {
				Log.d("K96333341", "onStickerFlipped");
			}

			@Override
			public void onStickerDragFinished(Sticker paramSticker) {
				Log.d("K96333341", "onStickerDragFinished");
			}
		});


		// Fills the texture strip and the color strip, passing this activity both as Context and
		// as the callback target.
		ThemeGallery.populateTextures(this,
				(LinearLayout) findViewById(R.id.linear_frame), this);
		ThemeGallery.populateColors(this,
				(LinearLayout) findViewById(R.id.linear_frame123), this);
	}

	/**
	 * Removes any view already in adContainer, adds a new b_2 with the unit id from admob_Banner,
	 * and starts a load. adContainer must already be set, which onCreate does just before calling
	 * this.
	 */
	public final void loadBannerAd(f_2 adSize) {
		adView = new b_2(this);
		adView.setAdUnitId(getResources().getString(R.string.admob_Banner));
		adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
		adContainer.removeAllViews();
		adContainer.addView(adView);
		adView.setAdSizes(adSize);
		xm adRequestBuilder = new xm();
		adRequestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
		ym adRequest = new ym(adRequestBuilder);
		adView.a.loadAd(adRequest);


	}



	/**
	 * Draws stickerView as currently rendered into a new ARGB_8888 bitmap of the view's size, for
	 * example 1080 by 1080 on a 1080-wide display. Bitmap.createBitmap throws if the view has not
	 * been laid out and a side is 0.
	 */
	public final Bitmap captureCanvas() {
		View view = this.stickerView;

		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);

		view.draw(canvas);

		return bitmap;
	}

	@Override
	public void onTextColorPicked(int color) {
		// The color #123123 marks the custom entry: it opens an AmbilWarnaDialog starting at red
		// and applies the chosen color on OK. Any other color is applied at once. Both paths need
		// textEditor from an opened text dialog.
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog,
											int selectedColor) {
					textEditor.setTextColor(selectedColor);
				}

				@Override
				public void onCancel(AmbilWarnaDialog dialog) {

				}
			});
			colorPickerDialog.show();
		} else {
			this.textEditor.setTextColor(color);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {


		// When the save flag is still set, a cancelled child result closes this screen too. The
		// effect and collage-picker actions clear the flag before launching, so cancelling those
		// does not finish here.
		if (resultCode == RESULT_CANCELED) {
			if (GlobalApps.isSaveInProgress) {
				GlobalApps.isSaveInProgress = Boolean.FALSE;
				finish();
			}

		}
		// Only RESULT_OK results are dispatched by request code; any other code, including a
		// cancel, sets this screen's own result to RESULT_CANCELED.
		if (resultCode == RESULT_OK) {


			switch (requestCode) {


				case 101:
					// A null intent or extras bundle throws inside this try and is only logged.
					try {

						Bundle extras = data.getExtras();
						String imagePath = extras.getString("savepath");
						if (imagePath != null) {
							Point size = screenSize;
							Bitmap previewBitmap = ImageDecoder.decodeScaledBitmap(this, size.x, size.y, true, null, imagePath);
							File folderPath = GlobalApps.appDirectory;
						}

					} catch (Exception e) {
						e.printStackTrace();

					}

					break;

				// 300 is the request code the collage button passes to GlobalApps.openImagePicker.
				// The picked image is decoded within screenSize, becomes the shared preview, and
				// is shown blurred at radius 25.
				case 300:
					if ((resultCode == RESULT_OK) && (data != null)) {
						String path = GlobalApps.getPathFromUri(getApplicationContext(),
								data);

						if (path != null) {
							Point size = screenSize;
							Bitmap previewBitmap = ImageDecoder.decodeScaledBitmap(this, size.x, size.y, true, null, path);
							GlobalApps.previewBitmap = previewBitmap;

							this.blurredBitmap = BlurHelper.blur(this, GlobalApps.previewBitmap, 25.0F);
							this.backgroundImage.setImageBitmap(blurredBitmap);
						}


					}

					break;

				// 500 is the request code the effect button uses for NameBehindPhotoActivity. The
				// result is read from CollageState.sharedBitmap rather than from the intent and
				// added as a new sticker.
				case 500:
					try {
						BitmapDrawable overlayDrawable = new BitmapDrawable(this.getResources(), CollageState.sharedBitmap);
						DrawableSticker overlaySticker = new DrawableSticker(overlayDrawable);
						stickerView.addSticker(overlaySticker);
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;


			}
		} else {
			setResult(RESULT_CANCELED);
		}



	}


	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v) {



		if (v.getId() == R.id.imgtextureclick) {
			if (this.texturePanel.getVisibility() != View.VISIBLE) {
				// The slide animation is started before the panel becomes visible, so it plays as
				// the panel appears.
				this.texturePanel.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
				this.stickerPanel.setVisibility(View.GONE);
				this.stylePanel.setVisibility(View.GONE);
				this.texturePanel.setVisibility(View.VISIBLE);
			} else {
				this.texturePanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.imgstickerclick) {
			if (this.stickerPanel.getVisibility() != View.VISIBLE) {
				this.texturePanel.setVisibility(View.GONE);
				this.stylePanel.setVisibility(View.GONE);

				// A new dialog, grid and adapter are built on every tap while the sticker panel is
				// not visible; onStickerSelected dismisses this dialog, so it must exist before
				// that callback runs.
				stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.k7531_17);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);
				this.stickerGrid = stickerDialog.findViewById(R.id.gridviewstickers);
				// The adapter gets the sticker resource list and this activity as callback target.
				stickerAdapter = new FilterModeAdapter(this, R.layout.k7531_23, StickerResources.stickers, this);
				stickerGrid.setAdapter(stickerAdapter);

				this.emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
				this.snapButton = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
				this.loveButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
				this.emoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
				this.foodButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
				this.flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
				this.handButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
				this.comicButton = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
				this.vectorButton = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
				this.flagButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
				this.festivalButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

				// Several buttons share a listener class: snap and hand both get EmptyClickStub1A,
				// emoticon and comic 1B, food and vector 1C, and flower and flag 1D.
				emojiButton.setOnClickListener(new SolidModeSelectListener(this));
				snapButton.setOnClickListener(new EmptyClickStub1A(this));
				loveButton.setOnClickListener(new LoveStickerListener(this));
				emoticonButton.setOnClickListener(new EmptyClickStub1B(this));
				foodButton.setOnClickListener(new EmptyClickStub1C(this));
				flowerButton.setOnClickListener(new EmptyClickStub1D(this));
				handButton.setOnClickListener(new EmptyClickStub1A(this));
				comicButton.setOnClickListener(new EmptyClickStub1B(this));
				vectorButton.setOnClickListener(new EmptyClickStub1C(this));
				flagButton.setOnClickListener(new EmptyClickStub1D(this));
				festivalButton.setOnClickListener(new EmptyClickStub1E(this));



				stickerDialog.show();


			} else {
				this.stickerPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.imgtextclick) {


			this.texturePanel.setVisibility(View.GONE);
			this.stickerPanel.setVisibility(View.GONE);
			this.stylePanel.setVisibility(View.GONE);
			textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			textDialog.setContentView(R.layout.k7531_27);
			textDialog.setCancelable(true);
			textDialog.setCanceledOnTouchOutside(true);
			textDialog.show();
			RelativeLayout gridViewContainer = textDialog.findViewById(R.id.reltextgrid);
			final ViewGroup.LayoutParams params = gridViewContainer.getLayoutParams();
			// The font and color grid area takes half the screen height, for example 1000 pixels
			// when GlobalApps.screenHeight is 2000.
			params.height = GlobalApps.screenHeight / 2;

			this.keyboardButton = textDialog.findViewById(R.id.imgkeyboard);
			this.fontButton = textDialog.findViewById(R.id.imgfont);
			this.colorButton = textDialog.findViewById(R.id.imgcolor);
			this.textureButton = textDialog.findViewById(R.id.imgtexture);
			this.alignButton = textDialog.findViewById(R.id.imgalighment);
			this.doneButton = textDialog.findViewById(R.id.imgtextdones);
			this.textEditor =textDialog.findViewById(R.id.customedittext);
			this.textEditor.requestFocus();
			this.fontGrid = textDialog.findViewById(R.id.gridviewfont);
			this.colorGrid = textDialog.findViewById(R.id.gridviewcolor);
			this.freeColorGrid =textDialog.findViewById(R.id.girdviewfreecolor);
			this.textColorLayout =textDialog.findViewById(R.id.lintextcolor);
			this.opacitySeekBar =textDialog.findViewById(R.id.seektextopocity);

			this.textEditor.setGravity(Gravity.CENTER);
			this.opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

			this.doneButton.setOnClickListener(new DoneClickListener(this));
			this.textureButton.setOnClickListener(new TextureClickListener(this));
			this.alignButton.setOnClickListener(new AlignClickListener(this));
			this.colorButton.setOnClickListener(new FontTabClickListener(this));
			this.fontButton.setOnClickListener(new TextStyleTabListener(this));
			this.keyboardButton.setOnClickListener(new KeyboardToggleListener(this));
			// show the keyboard
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// SHOW_FORCED raises the keyboard at once, since the new edit field has only just
			// requested focus.
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);



		} else if (v.getId() == R.id.imgsaveclick) {
			try {

				// Locking the sticker view before capture, presumably to keep edit controls out of
				// the image. onRestart unlocks it when the user comes back, and so does the save
				// dialog's Cancel.
				stickerView.setLocked(true);
				// This capture only guards against a null result; showSaveDialog captures the
				// canvas again when OK is pressed.
				Bitmap img = captureCanvas();

				if (img != null) {

					showSaveDialog();
				} else {

					Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
				}


			} catch (Exception e) {
			}
		} else if (v.getId() == R.id.imgeffectclick) {
			GlobalApps.isSaveInProgress = Boolean.FALSE;
			this.texturePanel.setVisibility(View.GONE);
			this.stickerPanel.setVisibility(View.GONE);
			this.stylePanel.setVisibility(View.GONE);
			// The effect screen's result comes back as request code 500 in onActivityResult.
			startActivityForResult(new Intent(this, NameBehindPhotoActivity.class), 500);
		} else if (v.getId() == R.id.imgclickShape) {
			if (this.stylePanel.getVisibility() != View.VISIBLE) {
				this.texturePanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

			} else {
				this.stylePanel.setVisibility(View.GONE);
			}

		} else if (v.getId() == R.id.imgclgclick) {
			GlobalApps.isSaveInProgress = Boolean.FALSE;

			this.texturePanel.setVisibility(View.GONE);
			this.stickerPanel.setVisibility(View.GONE);
			this.stylePanel.setVisibility(View.GONE);

			// The picked image comes back as request code 300 in onActivityResult.
			GlobalApps.openImagePicker(300, this);
		}

	}


	@Override
	public void onTextureSelected(int uri) {
		// The id is a drawable resource, decoded at full size to become the shared preview and
		// shown unblurred. Setting the bar to 0 from code fires onProgressChanged but not
		// onStopTrackingTouch, so no blur is recomputed.
		Bitmap previewBitmap = BitmapFactory.decodeResource(
				getResources(), uri);
		GlobalApps.previewBitmap = previewBitmap;
		backgroundImage.setImageBitmap(previewBitmap);
		blurRadius =0;
		blurSeekBar.setProgress(0);
	}

	@Override
	public void onBackgroundColorPicked(int color) {
		// #f2f1f0 marks the custom entry and opens the color picker, while #123123 maps to
		// transparent. The opacity bar is set to 255 on every path, including before the picker
		// returns.
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.RED, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
				@Override
				public void onOk(AmbilWarnaDialog dialog,
											int selectedColor) {
					K96333341.this.backgroundColor = selectedColor;
					K96333341.this.textEditor.setBackgroundColor(selectedColor);
				}

				@Override
				public void onCancel(AmbilWarnaDialog dialog) {
				}
			});

			// Show the dialog
			colorPickerDialog.show();

		} else {
			if (Color.parseColor("#123123") == color) {
				color = Color.TRANSPARENT;
			}
			this.backgroundColor = color;
			this.textEditor.setBackgroundColor(color);
		}
		opacitySeekBar.setProgress(255);
	}

	@Override
	public void onStickerSelected(int stickerImageID) {
		Context applicationContext = getApplicationContext();
		// The id is resolved as a drawable through ContextCompat, wrapped in a DrawableSticker and
		// added to the canvas.
		Drawable overlayDrawable = ContextCompat.getDrawable(applicationContext, stickerImageID );
		DrawableSticker sticker = new DrawableSticker(overlayDrawable);
			this.stickerView.addSticker(sticker);
		// Relies on stickerDialog having been built by the sticker button.
		if (this.stickerDialog.isShowing()) {
			this.stickerDialog.dismiss();
		}

	}

	/**
	 * Hides the soft keyboard for the window that owns the given view; flag 0 asks for no special
	 * hiding mode.
	 */
	public static void hideKeyboard(Context context, View view) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	@SuppressLint("NewApi")
	public void showSaveDialog() {
		final Dialog dialog = new Dialog(this);
		// DialogUtil inflates the save layout into this dialog and returns the view that gets the
		// cancel behaviour below.
		final Button noBtn = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog,
				R.layout.k7531_36save,
				R.id.Cancel);
		TextView titleTextView= dialog.findViewById(R.id.title);
		TextView msgTextView=dialog.findViewById(R.id.mgs);
		titleTextView.setText("Edit Photo");
		msgTextView.setText("Now you can Edit your Photos with our Best and Cool Photo Editor.");
		noBtn.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("DefaultLocale")
            @Override
			public void onClick(View arg0) {


				dialog.dismiss();
				// Unlocking here lets the user keep editing after backing out of the save.
				stickerView.setLocked(false);

			}
		});

		Button okButton = dialog.findViewById(R.id.ok);
		okButton.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("DefaultLocale")
            @Override
			public void onClick(View arg0) {

				dialog.dismiss();
				// Captured after the dismiss and handed over through the static
				// MainActivityold.resultBitmap, not through the intent.
				MainActivityold.resultBitmap = captureCanvas();

				final Intent intent = new Intent(K96333341.this, PhotoEditor.class);
				intent.setAction(android.content.Intent.ACTION_MAIN);
				startActivity(intent);
				// The interstitial is shown only if one was assigned, after PhotoEditor has been
				// started.
				if (interstitialAd != null) {
					interstitialAd.show(K96333341.this);
				}

			}
		});
		dialog.show();

	}

	@Override
	public void onFontPicked(Object path) {
		// The path is read as an asset path; createFromAsset throws if no such font asset exists.
		Typeface fontTypeface = Typeface.createFromAsset(getAssets(),
				path.toString());

		this.textEditor.setTypeface(fontTypeface);
	}

	@Override
	public void onColorSelected(int color) {
		Point size = screenSize;
		// Builds a screen-sized bitmap filled with one color, for example 1080 by 2340 at 4 bytes
		// per pixel, about 10.1 MB. It becomes the shared preview, so later blurs start from it.
		GlobalApps.previewBitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
		GlobalApps.previewBitmap.eraseColor(color);
		backgroundImage.setImageBitmap(GlobalApps.previewBitmap);
		blurRadius =0;
		blurSeekBar.setProgress(0);

	}

	@Override
	public void onBackPressed() {
		showExitDialog();

	}
	public final void showExitDialog() {

		// Each back press closes one open panel, checked in the order texture, sticker, style;
		// isShown also needs every ancestor to be visible. Only when none is showing does the exit
		// dialog appear.
		if (this.texturePanel.isShown()) {

			this.texturePanel.setVisibility(View.GONE);
		} else if (this.stickerPanel.isShown()) {

			this.stickerPanel.setVisibility(View.GONE);
		} else if (this.stylePanel.isShown()) {
			this.stylePanel.setVisibility(View.GONE);
		} else {
			Dialog dialog = new Dialog(this);
			final Button noBtn = (Button) DialogUtil.setupDialogView(0, dialog.getWindow(), dialog,
					R.layout.k7531_36back,
					R.id.Cancel);

			// Cancel and OK each get a listener class built with this activity and the dialog.
			noBtn.setOnClickListener(new FinishDialogClickListener1(this, dialog));

			Button okButton = dialog.findViewById(R.id.ok);
			okButton.setOnClickListener(new DismissDialogClickListener1(this, dialog));
			dialog.show();
		}
	}

	/**
	 * Takes the same path as the back key.
	 */
	public void onClickBack(View v) {
		showExitDialog();

	}


	@Override
	public void onDestroy() {
		try {
			// adView exists only when a network was available in onCreate, and exceptions from
			// these calls are swallowed; onPause and onResume follow the same pattern.
			if (adView != null) {
				adView.a();
			}
		} catch (Exception e) {
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		try {
			if (adView != null) {
				adView.b();
			}
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	public void onRestart() {
		// Unlocks the canvas when the user returns from PhotoEditor, since saving locked it before
		// the capture.
		if (this.stickerView != null) {
			stickerView.setLocked(false);
		}
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			if (adView != null) {
				adView.c();
			}
		} catch (Exception e) {
		}
	}
}
