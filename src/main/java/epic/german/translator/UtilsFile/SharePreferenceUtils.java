/*
 * Wraps a private SharedPreferences file that keeps two int flags about the database, each
 * defaulting to 0.
 */
package epic.german.translator.UtilsFile;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    /**
     * This is the name of the preferences file on the device, so changing it leaves earlier stored
     * values behind.
     */
    static final String SHARE_NAME = "FirstTimeAppRun";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public SharePreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        editor=preferences.edit();
    }

    public void setIntValue(int value){
        editor.putInt("isDatabaseLoad", value);
        // apply saves the value in memory at once and writes it to disk in the background, without
        // reporting failure.
        editor.apply();
    }
    public int getIntValue(){
        // This returns 0 until a value has been stored, so callers should treat 0 as "not yet
        // set".
        return preferences.getInt("isDatabaseLoad", 0);
    }

    public void setCheckDatabase(int value){
        editor.putInt("isDatabaseCopy", value);
        editor.apply();
    }
    public int getCheckDatabase(){
        return preferences.getInt("isDatabaseCopy", 0);
    }
}
