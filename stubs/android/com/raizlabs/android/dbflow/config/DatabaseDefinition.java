// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One database: the open helper that owns the file and the model adapters of its tables (each
 * adapter registers itself here when built). Handing out the database creates the tables of the
 * adapters registered so far.
 */
public class DatabaseDefinition {
    private final SQLiteOpenHelper openHelper;
    private final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
    private final List<ModelAdapter<?>> tablesCreated = new ArrayList<>();

    public DatabaseDefinition(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public synchronized void addModelAdapter(ModelAdapter<?> modelAdapter) {
        if (!modelAdapters.contains(modelAdapter)) {
            modelAdapters.add(modelAdapter);
        }
    }

    public synchronized List<ModelAdapter<?>> getModelAdapters() {
        return new ArrayList<>(modelAdapters);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <T> ModelAdapter<T> getModelAdapterForTable(Class<T> modelClass) {
        for (ModelAdapter<?> adapter : modelAdapters) {
            if (adapter.getModelClass() == modelClass) {
                return (ModelAdapter<T>) adapter;
            }
        }
        return null;
    }

    /**
     * DBFlow creates its tables when its open helper creates the database. This stub instead runs
     * each adapter's creation query the first time the database is handed out after that adapter
     * registered.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        DatabaseWrapper wrapper = new DatabaseWrapper(openHelper.getWritableDatabase(), this);
        for (ModelAdapter<?> adapter : modelAdapters) {
            if (!tablesCreated.contains(adapter)) {
                wrapper.execSQL(adapter.getCreationQuery());
                tablesCreated.add(adapter);
            }
        }
        return wrapper;
    }
}
