/*
 * Reads a bundled asset of pipe-separated records and returns the whole line whose date field
 * matches today's month and day. It returns null if no line matches.
 */
package epic.german.translator.UtilsFile;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileHandler {

    public static String getLineFromFile(Context context) throws Exception {
        Date date = new Date();

        // today's month and day, matched against characters 4..8 of each line's first field
        String modifiedDate= new SimpleDateFormat("MMdd").format(date);

        String inputString =null;
        String line=null;
        // Opening the asset throws if the file is missing, and the exception reaches the caller
        // through the throws clause.
        InputStream inputStream = context.getAssets().open("germanwordoftheday.txt");
        BufferedReader r = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
        int i=0;
        if(inputStream!=null) {
            while ((line = r.readLine()) != null) {
                i++;
                // the first line is skipped
                if(i==1)
                    continue;
                else{
                    // The pipe is escaped because split takes a regular expression, in which a
                    // bare pipe means alternation.
                    String[] codeLine=line.split("\\|");
                    String lineDate=codeLine[0];
                    // A first field shorter than eight characters makes substring throw
                    // StringIndexOutOfBoundsException, which ends the whole read.
                    if(modifiedDate.equals(lineDate.substring(4,8))){
                        inputString=line;
                        break;
                    }

                }

            }
        }
        inputStream.close();
        // Only the first matching line is returned, because the loop breaks on the first hit.
        return inputString;
    }

    public static void main(String[] args) {
    }
}
