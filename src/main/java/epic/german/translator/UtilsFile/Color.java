/*
 * Defines a fixed palette of twelve hex color strings and hands them out as parsed color ints.
 * They are given either in a repeating order, through a shared static index, or by random pick.
 */
package epic.german.translator.UtilsFile;

public class Color {
    public static final String gray = "#424242";
    public static final String red = "#c62828";
    public static final String pink = "#AD1457";
    public static final String voilet = "#6A1B9A";
    public static final String blue = "#512DA8";
    public static final String blue1 = "#1565C0";
    public static final String light_blue = "#00695C";
    public static final String green = "#2E7D32";
    public static final String light_green = "#689F38";
    public static final String yellow = "#F9A825";
    public static final String orange = "#EF6C00";
    public static final String brown = "#5D4037";

    /**
     * The order of this array sets the rotation order used by nextColor, which starts at red and
     * ends at gray.
     */
    private static final String[] colors = {
            Color.red,
            Color.pink,
            Color.voilet,
            Color.blue,
            Color.blue1,
            Color.light_blue,
            Color.green,
            Color.light_green,
            Color.yellow,
            Color.orange,
            Color.brown,
            Color.gray,
    };
    /**
     * The index is static and public, so it is shared by every caller in the process and can be
     * reset from outside.
     */
    public static int colorIndex = 0;

    public static final int nextColor() {
        // The index is reset to 0 once it passes the last entry, so after gray the next call gives
        // red again.
        if (colorIndex == colors.length) colorIndex = 0;
        int color = android.graphics.Color.parseColor(colors[colorIndex]);
        colorIndex++;
        return color;
    }

    public static int randomColor() {
        int max = colors.length - 1;
        return android.graphics.Color.parseColor(colors[(int) (max * Math.random())]);
    }
}
