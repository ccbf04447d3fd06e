/*
 * Holds an Android database Cursor together with a tag saying whether its rows are English or
 * Hindi results.
 */
package epic.german.translator.Model;

import android.database.Cursor;

public class CursorModel {
    private Cursor cursor;

    public enum CursorType {
        ENGLISH,
        HINDI;
    }
    /**
     * The ENGLISH default is always replaced, because the only constructor assigns the tag it is
     * given.
     */
    private CursorType cursorType=CursorType.ENGLISH;

    public CursorModel(Cursor cursor, CursorType cursorType) {
        this.cursor = cursor;
        this.cursorType = cursorType;
    }

    public CursorType getCursorType() {
        return cursorType;
    }

    public void setCursorType(CursorType cursorType) {
        this.cursorType = cursorType;
    }

    public Cursor getCursor() {
        return cursor;
    }
}
