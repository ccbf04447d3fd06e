package epic.german.translator.ImageSearchFile;

import android.graphics.Bitmap;

/**
 * One image of the search: the URL of its thumbnail and, once GetThumbnailsThread has fetched it,
 * the thumbnail itself.
 */
public class ImageContener {
	public String thumbURL;
	/**
	 * Stays null while the fetch is pending or when it fails, and the grid then shows the
	 * placeholder.
	 */
	public Bitmap thumb;
}
