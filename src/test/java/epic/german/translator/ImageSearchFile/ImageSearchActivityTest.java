/*
 * Runs ImageSearchActivity against a local HTTP server that serves a real PNG from the app's
 * resources at /thumb.png and answers 404 for every other path. It then checks that the first cell
 * shows the fetched bitmap while the second keeps the placeholder. The server counts handled
 * requests, so the test can wait for both fetches before asserting.
 */
package epic.german.translator.ImageSearchFile;

import static epic.german.translator.StartApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import epic.german.translator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageSearchActivityTest {

    /**
     * Cells follow the URL order, so position 0 is thumb.png and position 1 is missing.png.
     */
    private static Drawable shown(ViewGroup grid, int position) {
        return ((ImageView) grid.getChildAt(position)).getDrawable();
    }

    @Test
    public void aServedImageReplacesItsPlaceholderAndAMissingOneKeepsIt() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/favourite_icon.png"));
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which base then reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/thumb.png");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
            // Counted after close, so a count of 2 means both responses were fully sent.
            requests.incrementAndGet();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSearchActivity.class)
                .putExtra(ImageSearchActivity.EXTRA_URLS, new String[]{base + "/thumb.png", base + "/missing.png"});
        try {
            ImageSearchActivity activity = Robolectric.buildActivity(ImageSearchActivity.class, intent).setup().get();
            ViewGroup grid = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // Waits for the thumb, both requests and the redraw that puts that same bitmap into
            // cell 0; without the last condition the asserts could run before UIHandler's refresh.
            settle(() -> activity.images.get(0).thumb != null && requests.get() == 2
                    && ((BitmapDrawable) shown(grid, 0)).getBitmap() == activity.images.get(0).thumb);

            assertSame(activity.images.get(0).thumb, ((BitmapDrawable) shown(grid, 0)).getBitmap());
            assertNull(activity.images.get(1).thumb);
            assertEquals(R.drawable.thumb_placeholder, shadowOf(shown(grid, 1)).getCreatedFromResId());
        } finally {
            // Stopped in finally, so a failing assert does not leave the port bound.
            server.stop(0);
        }
    }
}
