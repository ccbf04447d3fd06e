/*
 * Opens WordActivity through StartApp.open, which waits until both fragments are ready, and checks
 * what the German-meaning and English-entries fragments show and do. The cases are the meaning row
 * and its single history entry, the fallback text for an unknown word, one row per English entry,
 * the star that removes and re-adds a favourite, and the share chooser carrying the word and its
 * meaning.
 */
package epic.german.translator;

import static epic.german.translator.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import epic.german.translator.DatabaseFile.SaveDBHelper;
import epic.german.translator.Model.WordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordScreenTest {

    /**
     * flag is passed as given; 1 tells the screen that the word is already saved, as MainActivity
     * sets it.
     */
    private static WordActivity open(String word, int flag) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordActivity.class);
        return StartApp.open(intent.putExtra("word", word).putExtra("flag", flag));
    }

    /** The fragment's rows, after the progress view that heads them. */
    private static ViewGroup rows(WordActivity screen, int fragment) {
        return screen.findViewById(fragment).findViewById(R.id.ll_Root);
    }

    @Test
    public void theGermanMeaningShowsAndGoesIntoHistoryOnce() throws Exception {
        WordActivity screen = open("home", 0);

        // text joins the row's non-empty texts with a bar, so the expected string is the word, the
        // label, the meaning and the share label in view order.
        assertEquals("home | MEANING | das Zuhause, das Heim | Share", text(rows(screen, R.id.german_meaning).getChildAt(1)));
        List<WordModel> history = new SaveDBHelper(screen).getHistoryWords();
        // Opening the word once leaves exactly one history row, holding the meaning shown.
        assertEquals(1, history.size());
        assertEquals("das Zuhause, das Heim", history.get(0).getExample());
    }

    @Test
    public void anUnknownWordShowsMeaningNotFound() throws Exception {
        WordActivity screen = open("xyz", 0);

        assertEquals("xyz | MEANING | Meaning not found | Share", text(rows(screen, R.id.german_meaning).getChildAt(1)));
    }

    @Test
    public void theEnglishEntriesShowOneRowEach() throws Exception {
        ViewGroup rows = rows(open("home", 0), R.id.english_entries);

        // Three children: the progress view and one row for each of the two entries of home.
        assertEquals(3, rows.getChildCount());
        assertEquals("home(noun) | The place where one lives. | house, residence | - | She went home early. | household",
                text(rows.getChildAt(1)));
        assertEquals("home(adverb) | To or at the place where one lives. | - | away | I am going home. | -",
                text(rows.getChildAt(2)));
    }

    @Test
    public void theStarRemovesASavedWordThenSavesItAgain() throws Exception {
        SaveDBHelper save = new SaveDBHelper(RuntimeEnvironment.getApplication());
        save.insertFav(new WordModel("home", "das Zuhause, das Heim"));
        ImageView star = open("home", 1).findViewById(R.id.img_favorite);
        // Opened with flag 1, the star starts out as the favourite icon.
        assertEquals(R.drawable.favourite_icon, shadowOf(star.getDrawable()).getCreatedFromResId());

        // The first click deletes the saved row and switches to the unfavourite icon; the second
        // click saves the word again.
        star.performClick();
        assertTrue(save.getSavedWords().isEmpty());
        assertEquals(R.drawable.unfavourote_icon, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        assertEquals("home", save.getSavedWords().get(0).getWord());
        assertEquals(R.drawable.favourite_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareSendsTheWordAndItsMeaning() throws Exception {
        WordActivity screen = open("home", 0);
        View share = screen.findViewById(R.id.shareIm);

        share.performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser wraps the actual ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the word, a newline, then the meaning.
        assertEquals("home\ndas Zuhause, das Heim", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
