/*
 * Classifies an edit by comparing the text before and after a change.
 */
package epic.german.translator.UtilsFile;

public class TextAnalyzer {

    final int BACKSPACE = 1;
    final int ADDED = 2;

    /**
     * Returns 1 for a deleted character, 2 for an added one, and 0 otherwise. For example, "abc"
     * to "ab" gives 1, "ab" to "abc" gives 2, and "ab" to "xy" gives 0. Null arguments throw
     * NullPointerException.
     */
    public int detectAction(final String previousString, final String newString) {

        int action = 0;
        // string is empty
        if (newString.equals("")) {
            action = BACKSPACE;
        } else if (previousString.startsWith(newString)
                && previousString.length() - newString.length() == 1) {
            action = BACKSPACE;
        } else if(newString.startsWith(previousString)
                && newString.length() - previousString.length() == 1){
            action = ADDED;
        } else {
            action=0;

        }

        return action;
    }

}
