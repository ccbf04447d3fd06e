package epic.german.translator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app in its host, Robolectric: mvn test -Dtest=StartApp -Dword=ho types the word into
 * the launcher's search box, prints the suggestions, clicks the first and prints the word screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Where DBAdapterHelper keeps the English-German database, as on a device. */
    public static final File DEVICE_DATABASES = new File("/data/data/epic.german.translator/databases");

    /**
     * Runs the main looper until done holds, for five seconds at most: the suggestion filter and
     * the fragments' tasks work on threads of their own.
     */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, which is 5 s. When done never holds, this returns silently,
        // and the caller's asserts report the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs the work that the other threads have posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ListView type(MainActivity main, String text) throws InterruptedException {
        ((TextView) main.findViewById(R.id.autoCompleteView)).setText(text);
        ListView list = main.findViewById(R.id.listViewSuggetion);
        // With no match, this returns after 5 s with an empty list.
        settle(() -> list.getCount() > 0);
        return list;
    }

    /** Clicks a suggestion and returns the intent that the click started. */
    static Intent click(MainActivity main, ListView list, int position) {
        // The row view is built just for the click, and the row id passed is its position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Null when the click started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Builds the word screen from an intent and waits until both fragments show their rows. */
    static WordActivity open(Intent intent) throws InterruptedException {
        // The directory must exist so DBAdapterHelper can copy the database into it.
        DEVICE_DATABASES.mkdirs();
        WordActivity word = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        View german = word.findViewById(R.id.german_meaning);
        View english = word.findViewById(R.id.english_entries);
        // The two progress views are looked up inside each fragment, since both fragments share
        // that id.
        settle(() -> german.findViewById(R.id.progress).getVisibility() == View.VISIBLE
                && english.findViewById(R.id.progress).getVisibility() == View.VISIBLE);
        return word;
    }

    /**
     * A TextView gives its text. A group joins its children's non-empty text with " | ", as in
     * "home | MEANING | das Zuhause, das Heim | Share".
     */
    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    // No separator goes before the first piece.
                    text.append(text.length() == 0 ? "" : " | ").append(child);
                }
            }
        }
        return text.toString();
    }

    /** The text of each suggestion row that the list shows. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView builds every row fresh, including rows that are not on screen.
            rows.add(text(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Run with -Dword to choose the text. Without it, "ho" is typed.
        ListView list = type(main, System.getProperty("word", "ho"));
        System.out.println("Suggestions:");
        for (String row : rows(list)) {
            System.out.println("  " + row);
        }
        // Without a suggestion there is nothing to click.
        if (list.getCount() == 0) {
            return;
        }
        WordActivity word = open(click(main, list, 0));
        System.out.println("Word screen:");
        for (int id : new int[]{R.id.german_meaning, R.id.english_entries}) {
            ViewGroup root = word.findViewById(id).findViewById(R.id.ll_Root);
            // Starts at 1 to skip the progress view that heads each fragment's rows.
            for (int i = 1; i < root.getChildCount(); i++) {
                System.out.println("  " + text(root.getChildAt(i)));
            }
        }
    }
}
