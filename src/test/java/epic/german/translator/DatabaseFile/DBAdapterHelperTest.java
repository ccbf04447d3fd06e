/*
 * Checks how DBAdapterHelper provides the database file in DEVICE_DATABASES: the first open
 * unpacks it and sets the check flag in shared preferences, an existing file is opened as it is,
 * and a deleted file is unpacked again.
 */
package epic.german.translator.DatabaseFile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import epic.german.translator.StartApp;
import epic.german.translator.UtilsFile.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterHelperTest {

    /**
     * Gives 1 if the table exists and 0 if not, since sqlite_master has one row per table name; it
     * closes db so the next helper can replace or reopen the file.
     */
    private static long count(SQLiteDatabase db, String table) {
        long count = DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[]{table});
        db.close();
        return count;
    }

    @Test
    public void theFirstOpenCopiesOnceAndLaterOpensReuseTheFile() {
        Context context = RuntimeEnvironment.getApplication();
        StartApp.DEVICE_DATABASES.mkdirs();
        File copy = new File(StartApp.DEVICE_DATABASES, "dict_en_de_v3.db.zip.jpg");
        // Deleting first makes the next open a real first open, whatever an earlier run left.
        copy.delete();

        assertEquals(1, count(new DBAdapterHelper(context).openDataBase(), "words"));
        assertEquals(1, new SharePreferenceUtils(context).getCheckDatabase());

        // a file that is there is opened as it is, not copied over
        copy.delete();
        // This database holds only the table other, so finding that table proves the helper opened
        // the file instead of copying the asset over it.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(copy, null);
        other.execSQL("CREATE TABLE other (x)");
        other.close();
        assertEquals(1, count(new DBAdapterHelper(context).openDataBase(), "other"));

        // a file that has gone is copied again
        copy.delete();
        assertEquals(1, count(new DBAdapterHelper(context).openDataBase(), "words"));
    }
}
