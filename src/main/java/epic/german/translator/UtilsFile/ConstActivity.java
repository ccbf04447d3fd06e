/*
 * Exposes three strings obtained from native methods, held in public static fields that are filled
 * once when the class is first loaded.
 */
package epic.german.translator.UtilsFile;

public class ConstActivity {

    public native static String stringURLS();
    public native static String stringHOST();
    public native static String stringKEYS();

    static {
        // This static block comes before the field initializers, so the library is loaded before
        // the native methods are called.
        System.loadLibrary("native-lib");
    }


    public static String     URLS = stringURLS();
    public static String    HOSTS = stringHOST();
    public static String          KEYSS = stringKEYS();

}
