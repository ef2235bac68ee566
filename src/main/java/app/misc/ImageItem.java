/*
 * Plain holder that pairs a display title with an image file path.
 */
package app.misc;

public class ImageItem {
	public String title;
	public String path;
	
	public ImageItem(String title, String path) {
		this.title = title;
		this.path = path;
	}
}
