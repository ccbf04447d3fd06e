/*
 * Drives the launcher's search box through the StartApp helpers. Typing a prefix lists the
 * matching English words with their first letter, a prefix with no English match falls back to
 * German words whatever its case, and clearing the text empties the list. Clicking a row starts
 * WordActivity with the word and a flag that says whether it is saved.
 */
package epic.german.translator;

import static epic.german.translator.StartApp.click;
import static epic.german.translator.StartApp.rows;
import static epic.german.translator.StartApp.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import epic.german.translator.DatabaseFile.SaveDBHelper;
import epic.german.translator.Model.WordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Built anew for each test, since JUnit creates one instance per test method.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void typingAnEnglishPrefixListsItsWordsWithTheirFirstLetter() throws Exception {
        ListView list = type(main, "ho");

        // Each row reads as its capital first letter and the word; the expected order is
        // alphabetical.
        assertEquals(List.of("H | home", "H | horse", "H | hot", "H | house"), rows(list));
        // the two German rows of "home" are joined in the suggestion's HINDI column
        assertEquals("Heim, Zuhause", ((Cursor) list.getAdapter().getItem(0)).getString(2));
    }

    @Test
    public void aGermanWordIsFoundWhenNoEnglishWordMatchesInAnyCase() throws Exception {
        assertEquals(List.of("P | Pferd"), rows(type(main, "PF")));
    }

    @Test
    public void emptyInputClearsTheList() throws Exception {
        ListView list = type(main, "ho");
        ((TextView) main.findViewById(R.id.autoCompleteView)).setText("");
        // settle cannot wait for an empty list, so a fixed pause lets the filter thread finish and
        // idle delivers its result.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getCount());
    }

    @Test
    public void clickingASuggestionOpensTheWordFlaggedWhenSaved() throws Exception {
        // Saved before the click; the listener reads the saved words at click time and sets flag 1
        // when one of them equals the clicked word.
        new SaveDBHelper(main).insertFav(new WordModel("home", "das Zuhause, das Heim"));
        ListView list = type(main, "ho");

        Intent home = click(main, list, 0);
        Intent horse = click(main, list, 1);

        assertEquals(WordActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("word"));
        assertEquals(1, home.getIntExtra("flag", -1));
        assertEquals("horse", horse.getStringExtra("word"));
        // horse is not saved, so its flag is 0; the default of -1 shows that the extra was really
        // set.
        assertEquals(0, horse.getIntExtra("flag", -1));
    }
}
