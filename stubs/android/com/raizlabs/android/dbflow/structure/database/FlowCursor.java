// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/** A cursor that reads columns by name, giving a default for a missing column or a NULL value. */
public class FlowCursor extends CursorWrapper {
    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private int valueIndex(String columnName) {
        int index = getColumnIndex(columnName);
        return index >= 0 && !isNull(index) ? index : -1;
    }

    /** The text in the column, or null. */
    public String getStringOrDefault(String columnName) {
        int index = valueIndex(columnName);
        return index >= 0 ? getString(index) : null;
    }

    /** The number in the column, or 0. */
    public int getIntOrDefault(String columnName) {
        int index = valueIndex(columnName);
        return index >= 0 ? getInt(index) : 0;
    }

    /** The number in the column, or 0. */
    public long getLongOrDefault(String columnName) {
        int index = valueIndex(columnName);
        return index >= 0 ? getLong(index) : 0L;
    }
}
