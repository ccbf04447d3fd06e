/*
 * Checks both sources of the word of the day. DBHelper returns one of three example rows as a
 * WordModel whose example holds the sentence, and FileHandler returns a line of three
 * pipe-separated fields whose first field has today's month and day at characters 4 to 7.
 */
package epic.german.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import epic.german.translator.DatabaseFile.DBHelper;
import epic.german.translator.Model.WordModel;
import epic.german.translator.UtilsFile.FileHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordOfTheDayTest {

    @Test
    public void theWordOfTheDayIsAnExampleRowAndTodaysLineOfTheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        WordModel word = new DBHelper(context).getWordOfTheDay();
        // The pipe is escaped because split takes a regular expression.
        String[] line = FileHandler.getLineFromFile(context).split("\\|");

        assertTrue(List.of("house=Das Haus ist groß.", "dog=Der Hund schläft.", "water=Das Wasser ist kalt.")
                .contains(word.getWord() + "=" + word.getExample()));
        assertEquals(new SimpleDateFormat("MMdd").format(new Date()), line[0].substring(4, 8));
        assertEquals(3, line.length);
    }
}
