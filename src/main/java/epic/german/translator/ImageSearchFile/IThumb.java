/*
 * Callback that takes an image search UI handler and an ImageContener whose thumbnail URL is to be
 * saved.
 */
package epic.german.translator.ImageSearchFile;

public interface IThumb {
	
	public void onSaveThumbURL(final ImageSearchActivity.UIHandler uih, ImageContener imgContener );

}
