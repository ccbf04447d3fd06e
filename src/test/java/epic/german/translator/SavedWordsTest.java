/*
 * Checks the favourite and history tables of SaveDBHelper. Inserting a word that is already saved
 * replaces its meaning instead of adding a row, deleting by word removes only that word, and
 * clearing the history empties it. Rows are compared as word=meaning strings, in the order the
 * helper returns them.
 */
package epic.german.translator;

import static org.junit.Assert.assertEquals;

import epic.german.translator.DatabaseFile.SaveDBHelper;
import epic.german.translator.Model.WordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedWordsTest {

    /**
     * WordModel keeps the meaning in its example field, so getExample returns the stored meaning.
     */
    private static List<String> words(List<WordModel> models) {
        List<String> words = new ArrayList<>();
        for (WordModel model : models) {
            words.add(model.getWord() + "=" + model.getExample());
        }
        return words;
    }

    @Test
    public void savedAndHistoryWordsKeepOneRowAWordUntilDeleted() {
        SaveDBHelper save = new SaveDBHelper(RuntimeEnvironment.getApplication());
        save.insertFav(new WordModel("home", "das Heim"));
        // The second insert of home wins: the list expects das Zuhause and a single home row.
        save.insertFav(new WordModel("home", "das Zuhause"));
        save.insertFav(new WordModel("dog", "der Hund"));
        save.insertHistory(new WordModel("home", "das Heim"));
        save.insertHistory(new WordModel("dog", "der Hund"));

        assertEquals(List.of("home=das Zuhause", "dog=der Hund"), words(save.getSavedWords()));
        save.delteSavedWord("home");
        assertEquals(List.of("dog=der Hund"), words(save.getSavedWords()));

        save.deleteHistoryWord("home");
        assertEquals(List.of("dog=der Hund"), words(save.getHistoryWords()));
        save.delteAllHistoryWord();
        assertEquals(List.of(), words(save.getHistoryWords()));
    }
}
