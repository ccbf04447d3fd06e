/*
 * Checks detectAction(old, new): shorter new text, even empty, is BACKSPACE, hau to haus is ADDED,
 * and h to haus gives 0.
 */
package epic.german.translator.UtilsFile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextAnalyzerTest {

    @Test
    public void detectsBackspaceAnAddedCharacterAndOtherChanges() {
        TextAnalyzer analyzer = new TextAnalyzer();

        assertEquals(analyzer.BACKSPACE, analyzer.detectAction("haus", "hau"));
        assertEquals(analyzer.BACKSPACE, analyzer.detectAction("haus", ""));
        assertEquals(analyzer.ADDED, analyzer.detectAction("hau", "haus"));
        assertEquals(0, analyzer.detectAction("h", "haus"));
    }
}
