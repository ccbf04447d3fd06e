/*
 * Puts a zipped database shipped in the assets at a fixed path in the app's databases directory
 * and opens it read-only. openDataBase calls createDataBase first, which copies the file either
 * when a preference flag shows that no copy has been recorded yet or when the file at DB_PATH
 * cannot be opened. onCreate and onUpgrade do nothing; the schema and data come from the copied
 * file.
 */
package epic.german.translator.DatabaseFile;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import epic.german.translator.UtilsFile.SharePreferenceUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class DBAdapterHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "dict_en_de_v3.db";
    public static final String DB_ZIP_FILE = "dict_en_de_v3.db.zip.jpg";

    /**
     * The absolute path that copyDataBase writes and openDataBase opens.
     */
    private static final String DB_PATH = "/data/data/epic.german.translator/databases/" + DB_NAME + ".zip.jpg";
    SharePreferenceUtils sharePreferenceUtils;
    private Context ctx;

    public DBAdapterHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.ctx = context;
        sharePreferenceUtils = new SharePreferenceUtils(context);
    }

    public SQLiteDatabase openDataBase() throws SQLException {
        try {
            createDataBase();
        } catch (IOException e) {
            // An IOException from createDataBase surfaces as an Error, not as the declared
            // SQLException.
            throw new Error("Unable to create database");
        }

        return SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
    }

    public void createDataBase() throws IOException {
        // Flag 0 means no copy has been recorded, so the copy runs without checking the file;
        // otherwise it runs only if checkDataBase fails. Calling getReadableDatabase first opens,
        // and if needed creates, the helper's own database, which also creates the databases
        // directory.
        if(sharePreferenceUtils.getCheckDatabase() == 0) {
            this.getReadableDatabase();

            try {
                copyDataBase();
                // The flag is set only after a copy succeeds, so a failed copy is tried again on
                // the next call.
                sharePreferenceUtils.setCheckDatabase(1);
            } catch (IOException e) {
                e.printStackTrace();
                throw new Error("Error copying database");
            }
        }else{
            boolean dbExist = checkDataBase();
            if (!dbExist) {
                this.getReadableDatabase();
                try {
                    copyDataBase();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new Error("Error copying database");
                }
            }
        }

    }

    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            // Existence is tested by opening the file; a SQLiteException leaves checkDB null and
            // the method returns false, and a handle that did open is closed at once.
            checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {

        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    // Unpacks the zipped database from the assets into DB_PATH
    private void copyDataBase() throws IOException {
        InputStream assetsDB = ctx.getAssets().open(DB_ZIP_FILE);
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(assetsDB));

        // Each entry rewrites DB_PATH from the start, so if the zip holds more than one entry the
        // last one is what remains. Data is copied in 16 KiB chunks.
        while (zis.getNextEntry() != null) {
            byte[] buffer = new byte[16 * 1024];
            OutputStream output = new FileOutputStream(DB_PATH);
            int count;
            while ((count = zis.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
            output.flush();
            output.close();
            zis.closeEntry();
        }

        zis.close();
        assetsDB.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
