// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/** An open database, as handed out by {@link DatabaseDefinition#getWritableDatabase()}. */
public class DatabaseWrapper {
    private final SQLiteDatabase database;
    private final DatabaseDefinition databaseDefinition;

    /** The definition lets queries find a model class's table; see {@link DatabaseDefinition#getModelAdapterForTable}. */
    public DatabaseWrapper(SQLiteDatabase database, DatabaseDefinition databaseDefinition) {
        this.database = database;
        this.databaseDefinition = databaseDefinition;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    public FlowCursor rawQuery(String sql, @Nullable String[] selectionArgs) {
        return FlowCursor.from(database.rawQuery(sql, selectionArgs));
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
