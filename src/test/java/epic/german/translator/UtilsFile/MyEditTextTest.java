/*
 * Checks that myEditText, built on a launched MainActivity for its context, takes text through the
 * InputConnection it returns: committing Haus leaves exactly Haus in the field.
 */
package epic.german.translator.UtilsFile;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import epic.german.translator.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyEditTextTest {

    @Test
    public void typedTextReachesTheFieldThroughItsInputConnection() {
        myEditText editText = new myEditText(Robolectric.buildActivity(MainActivity.class).setup().get());
        InputConnection connection = editText.onCreateInputConnection(new EditorInfo());

        // The 1 puts the cursor after the committed text.
        connection.commitText("Haus", 1);

        assertEquals("Haus", editText.getText().toString());
    }
}
