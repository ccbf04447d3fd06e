/*
 * Builds a three-column grid of thumbnails from the URLs passed in the intent, starting one
 * GetThumbnailsThread per URL as soon as its container joins the shared images list. Each thread
 * fills in its container's thumb and signals through UIHandler, which tells ThumbAdapter to
 * redraw. The adapter reads images afresh on every call, so a cell whose thumb has not arrived yet
 * keeps showing the placeholder.
 */
package epic.german.translator.ImageSearchFile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import epic.german.translator.R;

import java.util.ArrayList;

/**
 * Shows the thumbnails of the image URLs given in the EXTRA_URLS extra in a grid; each shows a
 * placeholder until its GetThumbnailsThread has fetched it.
 */
public class ImageSearchActivity extends Activity implements IThumb {

	public static final String EXTRA_URLS = "urls";

	/**
	 * Read by the adapter on the main thread and handed to the fetch threads, each of which gets
	 * only its own container; entries are appended in URL order in onCreate.
	 */
	final ArrayList<ImageContener> images = new ArrayList<>();
	private final ThumbAdapter adapter = new ThumbAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		setContentView(grid);

		UIHandler uih = new UIHandler();
		String[] urls = getIntent().getStringArrayExtra(EXTRA_URLS);
		// Without the extra the list stays empty and the grid shows no cells.
		if (urls != null) {
			for (String url : urls) {
				ImageContener imgContener = new ImageContener();
				imgContener.thumbURL = url;
				images.add(imgContener);
				// The container is added before its thread starts, so a cell's position follows
				// the URL's order and not the order in which fetches finish.
				onSaveThumbURL(uih, imgContener);
			}
		}
	}

	@Override
	public void onSaveThumbURL(final UIHandler uih, ImageContener imgContener) {
		new GetThumbnailsThread(uih, imgContener).start();
	}

	/**
	 * Redraws the grid on message 2, which GetThumbnailsThread sends when a thumbnail is ready.
	 */
	public class UIHandler extends Handler {
		UIHandler() {
			// Bound to the main looper, so handleMessage and the adapter refresh run on the UI
			// thread although the message comes from a fetch thread.
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	private class ThumbAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object getItem(int position) {
			return images.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ImageSearchActivity.this);
			ImageContener imgContener = images.get(position);
			// A recycled view may still hold another item's bitmap, so the placeholder is set
			// explicitly whenever this item has none.
			if (imgContener.thumb != null) {
				view.setImageBitmap(imgContener.thumb);
			} else {
				view.setImageResource(R.drawable.thumb_placeholder);
			}
			return view;
		}
	}
}
