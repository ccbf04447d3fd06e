/*
 * Turns a typed prefix into autocomplete rows with the translations of each word. The filter calls
 * runQueryOnBackgroundThread off the UI thread, which builds a SolveQuery: an in-memory cursor
 * filled from DBHelper.getSuggestion, with sorted unique words and their translations joined.
 * changeCursor then copies that cursor's word list into itemList before handing the cursor to the
 * base adapter. itemList must stay in step with the cursor rows, because getView and
 * getSelectedItem read it by the same position the cursor uses.
 */
package epic.german.translator.AdapterFile;

import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;

import epic.german.translator.DatabaseFile.DBHelper;
import epic.german.translator.Model.CursorModel;
import epic.german.translator.R;
import epic.german.translator.UtilsFile.CircleTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class SearchSuggestionAdapter extends SimpleCursorAdapter {

    /**
     * Holds the words of the current SolveQuery in row order; position n here is row n of the
     * cursor.
     */
    public ArrayList<String> itemList = new ArrayList<>();
    /**
     * "_id" at index 0 is required by CursorAdapter; getLong serves it as the row position.
     */
    private static final String[] mFields = {"_id", "ENGLISH", "HINDI"};
    private static final String[] mVisible = {"ENGLISH", "HINDI"};
    /**
     * SimpleCursorAdapter pairs mVisible and mViewIds by index, and this array has one entry, so
     * only the ENGLISH column (cursor column 1) is bound, into item_spellig.
     */
    private static final int[] mViewIds = {R.id.item_spellig};
    private Context context;

    public SearchSuggestionAdapter(Context context) {
        // Starts with no cursor; rows come later through changeCursor. Flag 0 turns off automatic
        // requery.
        super(context, R.layout.list_item_autocompletebox, null, mVisible, mViewIds, 0);
        this.context = context;
    }


    /**
     * Shifts the date by n calendar days in the default time zone, keeping the time of day; n = -1
     * gives the previous day, and Calendar handles the step across month and year ends.
     */
    public static Date nextOrPreviousDay(Date date, int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, n);
        return calendar.getTime();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base getView moves the cursor to position and calls bindView, which fills
        // item_spellig from column 1.
        View view = super.getView(position, convertView, parent);

        if (view != null) {
            CircleTextView circleTextView = view.findViewById(R.id.circleView);
            // The circle shows the word's first character in upper case, taken from itemList at
            // the same position as the bound row.
            circleTextView.setText(itemList.get(position).substring(0, 1).toUpperCase());
        }
        return view;
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
    }

    public String getSelectedItem(int position) {
        // Returns an empty string while no suggestions are loaded; otherwise position must be
        // within itemList.
        if (itemList.isEmpty()) {
            return "";
        } else {
            return itemList.get(position);
        }
    }

    public void notifyData() {
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    /**
     * Empties the word list and notifies observers; the current cursor is not replaced here.
     */
    public void clearAllData() {
        itemList.clear();
        notifyData();
    }

    /**
     * The filter hands its cursor over here on the UI thread, so itemList changes together with
     * the rows that getView draws.
     */
    @Override
    public void changeCursor(Cursor cursor) {
        // Cleared first so that a null cursor or one that is not a SolveQuery leaves the list
        // empty.
        itemList.clear();
        if (cursor instanceof SolveQuery) {
            itemList.addAll(((SolveQuery) cursor).english);
        }
        // The base class swaps in the new cursor and closes the old one.
        super.changeCursor(cursor);
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence seq) {
        return new SolveQuery(seq);
    }

    /**
     * The rows are the entries of english; AbstractCursor keeps the current row in mPos.
     */
    class SolveQuery extends AbstractCursor {

        /**
         * Maps each listed word to its translations joined with ", ". Every word added to english
         * also gets a key here.
         */
        HashMap<String, String> translations = new HashMap<>();
        ArrayList<String> english = new ArrayList<>();

        public SolveQuery(CharSequence seq) {
            // Collects the matched words (sorted, unique) and joins all translations of each word
            Set<String> uniqueWord = new TreeSet<>();
            DBHelper databaseAccess = new DBHelper(context);
            CursorModel cursorModel = databaseAccess.getSuggestion(seq);
            // getSuggestion returns null on a query failure, which then gives no rows.
            Cursor c = cursorModel != null ? cursorModel.getCursor() : null;
            if (c != null && c.moveToFirst()) {
                do {
                    // The cursor type picks which column is the listed word: for ENGLISH, column 0
                    // is the word and column 1 its translation; otherwise the two are swapped.
                    // Rows (w, x) and (w, y) give one word w with translation "x, y".
                    if (cursorModel.getCursorType().equals(CursorModel.CursorType.ENGLISH)) {
                        uniqueWord.add(c.getString(0));
                        if (translations.containsKey(c.getString(0))) {
                            translations.put(c.getString(0), translations.get(c.getString(0)) + ", " + c.getString(1));
                        } else {
                            translations.put(c.getString(0), c.getString(1));
                        }
                    } else {
                        uniqueWord.add(c.getString(1));
                        if (translations.containsKey(c.getString(1))) {
                            translations.put(c.getString(1), translations.get(c.getString(1)) + ", " + c.getString(0));
                        } else {
                            translations.put(c.getString(1), c.getString(0));
                        }
                    }
                } while (c.moveToNext());
            }
            // The TreeSet gives natural String order, which is case-sensitive, so upper-case words
            // sort before lower-case ones.
            english.addAll(uniqueWord);

            try {
                c.close();
            } catch (Exception e) {

            }

            try {
                databaseAccess.close();
            } catch (Exception e) {

            }
            // Keeps only words whose lower-case form starts with the lower-case prefix, using
            // Locale.ROOT so the result does not change with the device language; "Ab" keeps "abc"
            // and "ABX" but drops "cab". An empty prefix skips this step.
            if (!TextUtils.isEmpty(seq)) {
                String constraintStr = seq.toString().toLowerCase(Locale.ROOT);
                Iterator<String> iterator = english.iterator();
                while (iterator.hasNext()) {
                    String label = iterator.next();
                    if (!label.toLowerCase(Locale.ROOT).startsWith(constraintStr)) {
                        iterator.remove();
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return english.size();
        }

        @Override
        public String[] getColumnNames() {
            return mFields;
        }

        @Override
        public long getLong(int column) {
            // Row ids are the positions 0 to count - 1; no other column can be read as a long.
            if (column == 0) {
                return mPos;
            }
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public String getString(int column) {
            // Column 1 is the word and column 2 its joined translations; column 0 cannot be read
            // as a string.
            String word = english.get(mPos);
            switch (column) {
                case 1:
                    return word;
                case 2:
                    return translations.get(word);
                default:
                    throw new UnsupportedOperationException("unimplemented");
            }
        }

        @Override
        public short getShort(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public int getInt(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public float getFloat(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public double getDouble(int column) {
            throw new UnsupportedOperationException("unimplemented");
        }

        @Override
        public boolean isNull(int column) {
            // No cell is null, since every word in english has an entry in translations.
            return false;
        }
    }
}
