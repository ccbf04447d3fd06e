package epic.german.translator.DatabaseFile;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Looks words up in the English-German database that DBAdapterHelper unpacks from the assets.
 */
public class DBAdapter {

    private final Context context;

    public DBAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the German meaning of the English word, or null when the word is not in the
     * dictionary.
     */
    public String getportugueseEnglishMeaning(String word) {
        // Each lookup opens and closes its own helper and database, so nothing stays open between
        // calls.
        DBAdapterHelper helper = new DBAdapterHelper(context);
        SQLiteDatabase db = helper.openDataBase();
        String meaning = null;
        // String.valueOf turns a null word into the text "null", which is then looked up like any
        // other word.
        Cursor cursor = db.rawQuery("SELECT meaning FROM words WHERE word = ?", new String[]{String.valueOf(word)});
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {
            meaning = cursor.getString(0);
        }
        cursor.close();
        db.close();
        helper.close();
        return meaning;
    }
}
