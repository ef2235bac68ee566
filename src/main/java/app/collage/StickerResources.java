package app.collage;

import android.graphics.Color;

import com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.R;

/**
 * The sticker sets and swatch colours the collage editors offer.
 */
public class StickerResources {

	/** The set the sticker grid opens with. */
	public static int[] stickers = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3};

	/** The emoji set. */
	public static int[] firstMode = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3};

	/** The love set. */
	public static int[] secondMode = {R.drawable.love1, R.drawable.love2, R.drawable.love3};

	/**
	 * Text and text-background swatches. The first opens the colour picker for the text (and means
	 * transparent for the background); #f2f1f0 opens the picker for the background.
	 */
	public static int[] colors = {Color.parseColor("#123123"), Color.parseColor("#f2f1f0"),
			Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
			Color.CYAN, Color.MAGENTA, Color.GRAY};

	/** Solid background colours for the colour strip. */
	public static String[] colorCodes = {"#ffffff", "#000000", "#e53935", "#43a047", "#1e88e5",
			"#fdd835", "#8e24aa", "#fb8c00"};
}
