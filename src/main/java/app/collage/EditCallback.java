package app.collage;

/**
 * Receives the picks made in the editors' swatch strips and grids: the font, sticker, colour and
 * texture adapters report through it to the screen that opened them.
 */
public interface EditCallback {

	/** A font asset path from FontListAdapter. */
	void onFontPicked(Object path);

	/** A sticker drawable id from FilterModeAdapter. */
	void onStickerSelected(int resId);

	/** A text background colour from FontGridAdapter. */
	void onBackgroundColorPicked(int color);

	/** A text colour from StickerColorAdapter. */
	void onTextColorPicked(int color);

	/** A texture drawable id from ThemeGallery's texture strip. */
	void onTextureSelected(int resId);

	/** A solid colour from ThemeGallery's colour strip. */
	void onColorSelected(int color);
}
