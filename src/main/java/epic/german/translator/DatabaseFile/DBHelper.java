/*
 * Runs read queries against a database that SQLiteAssetHelper provides from the app's assets.
 * getSuggestion returns a cursor of prefix matches together with a tag for which column matched;
 * the caller owns that cursor and must close it. getEnglishToEnglish loads the definition entries
 * for one word, and getWordOfTheDay picks one random row from the EXAMPLE table.
 */
package epic.german.translator.DatabaseFile;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import epic.german.translator.Model.CursorModel;
import epic.german.translator.Model.EnglishContentModel;
import epic.german.translator.Model.WordModel;

import java.util.ArrayList;

public class DBHelper extends SQLiteAssetHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "VT_DB_3";

    private final Context context;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    /**
     * The prefix c becomes the LIKE pattern c + "%", so "ab" matches "abc"; % or _ inside c also
     * act as wildcards. The ENGLISH column is tried first, with at most 800 rows; only if it
     * matches nothing is the hindi column tried, and the type becomes HINDI only when that search
     * finds rows. If both are empty, the empty second cursor comes back tagged ENGLISH. The
     * database stays open because the returned cursor reads from it; any exception gives null.
     */
    public CursorModel getSuggestion(CharSequence c) {
        Cursor cursor;
        CursorModel.CursorType cursorType = CursorModel.CursorType.ENGLISH;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM ENGLISH_HINDI WHERE ENGLISH LIKE ? LIMIT 800", new String[]{c + "%"});
            if (cursor.getCount() == 0) {
                cursor.close();
                cursor = db.rawQuery("SELECT * FROM ENGLISH_HINDI WHERE hindi LIKE ? LIMIT 800", new String[]{c + "%"});
                if(cursor.getCount()>0){
                    cursorType = CursorModel.CursorType.HINDI;
                }
            }
        } catch (Exception ex) {
            return null;
        }
        return new CursorModel(cursor,cursorType);
    }


    public ArrayList<EnglishContentModel> getEnglishToEnglish(String key) {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<EnglishContentModel> englishContentModels = new ArrayList<>();
        // LIKE with no wildcard compares the whole word; SQLite's LIKE ignores case for ASCII
        // letters, so "Go" matches "go".
        Cursor cursor = db.rawQuery("select type,synonym,antonym,example,meaning,similar from ENGLISH WHERE WORD LIKE ?", new String[]{String.valueOf(key)});
        if (cursor.moveToFirst()) {
            do {
                EnglishContentModel englishContentModel = new EnglishContentModel();
                englishContentModel.setType(cursor.getString(0));
                englishContentModel.setSynonym(cursor.getString(1));
                englishContentModel.setAntonym(cursor.getString(2));
                englishContentModel.setExample(cursor.getString(3));
                englishContentModel.setMeaning(cursor.getString(4));
                englishContentModel.setSimilar(cursor.getString(5));
                englishContentModels.add(englishContentModel);
            } while (cursor.moveToNext());
        }

        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();
        } catch (Exception ec) {

        }

        return englishContentModels;
    }


    /**
     * Returns an empty WordModel if EXAMPLE has no rows and null if the query throws. With LIMIT 1
     * the loop runs at most once.
     */
    public WordModel getWordOfTheDay() {
        SQLiteDatabase db = getReadableDatabase();
        WordModel wordModel = new WordModel();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT ENGLISH,HINDI FROM EXAMPLE ORDER BY RANDOM() LIMIT 1", null);
            if (cursor.moveToFirst()) {
                do {
                    wordModel.setWord(cursor.getString(0));
                    wordModel.setExample(cursor.getString(1));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception exception) {
            return null;
        }
        return wordModel;
    }


}
