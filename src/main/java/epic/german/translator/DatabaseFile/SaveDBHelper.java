/*
 * Keeps the user's history (table HIST) and saved words (table SAVE) in the asset-backed "save"
 * database, each row holding a word, its meaning and the time it was stored. Each insert first
 * deletes any rows with the same word, so a word appears once per table and its time is renewed
 * each time it is stored again. Every method obtains the database through getReadableDatabase,
 * which normally returns the same writable handle that getWritableDatabase does. Errors in writes
 * and deletes are caught and ignored.
 */
package epic.german.translator.DatabaseFile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import epic.german.translator.Model.WordModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SaveDBHelper extends SQLiteAssetHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "save";

    private final Context context;

    public SaveDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Gives the current local time as "yyyy-MM-dd HH:mm:ss"; with ASCII digits, sorting these
     * strings as text puts them in time order.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }


    public void insertHistory(WordModel wordModel) {
        // deleteHistoryWord closes its own handle, so the database is opened again below.
        deleteHistoryWord(wordModel.getWord());

        SQLiteDatabase db = this.getReadableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("word", wordModel.getWord());
            // The model's example text is stored in the meaning column.
            values.put("meaning", wordModel.getExample());
            values.put("created", getDateTime());

            // db.insert reports failure by returning -1 rather than throwing, so a failed insert
            // goes unnoticed here.
            db.insert("HIST", null, values);
            values.clear();
        } catch (Exception e) {

        }
        try {
            db.close();
        } catch (Exception e) {

        }
    }

    public void insertFav(WordModel wordModel) {
        delteSavedWord(wordModel.getWord());
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("word", wordModel.getWord());
            values.put("meaning", wordModel.getExample());
            values.put("created", getDateTime());

            // Inserting Row
            db.insert("SAVE", null, values);
            values.clear();
        } catch (Exception e) {

        }
        try {
            db.close(); // Closing database connection
        } catch (Exception e) {

        }

    }

    /**
     * Deletes every SAVE row whose word equals the argument exactly. A null word is turned into
     * the text "null" by String.valueOf.
     */
    public void delteSavedWord(String word) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            db.execSQL("delete from SAVE where word=?", new Object[]{String.valueOf(word)});
            db.close();
        } catch (Exception e) {

        }
    }

    public void deleteHistoryWord(String word) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            db.execSQL("delete from HIST where word=?", new Object[]{String.valueOf(word)});
            db.close();
        } catch (Exception e) {

        }
    }


    public void delteAllHistoryWord() {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // Removes all history rows; the table itself stays.
            db.execSQL("delete from HIST");

            db.close();
        } catch (Exception e) {

        }
    }

    /**
     * Removes only the SAVE rows whose word equals the argument.
     */
    public void delteAllSavedWord(String word) {
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            db.execSQL("delete from SAVE where word='" + word + "'");
            db.close();
        } catch (Exception e) {

        }
    }

    public ArrayList<WordModel> getSavedWords() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<WordModel> wordModels = new ArrayList<>();
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them. An empty
        // table gives an empty list. The cursor is closed but the database is left open.
        Cursor cursor = db.rawQuery("SELECT word, meaning,created FROM SAVE", null);
        if (cursor.moveToFirst()) {
            do {
                WordModel wordModel = new WordModel(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                wordModels.add(wordModel);
            } while (cursor.moveToNext());
        }

        try {
            cursor.close();
        } catch (Exception ex) {

        }
        return wordModels;
    }

    public ArrayList<WordModel> getHistoryWords() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<WordModel> wordModels = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT word, meaning,created FROM HIST", null);
        if (cursor.moveToFirst()) {
            do {
                // The WordModel constructor takes word, meaning and created in that order,
                // matching the SELECT columns.
                WordModel wordModel = new WordModel(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                wordModels.add(wordModel);
            } while (cursor.moveToNext());
        }

        try {
            cursor.close();
        } catch (Exception ex) {

        }

        return wordModels;
    }

}
