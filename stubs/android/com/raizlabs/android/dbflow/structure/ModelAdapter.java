// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps one model class to one table. A subclass gives the SQL texts and binds/reads the model's
 * columns; the concrete methods here (insert, update, save, delete, load, loadFirst) run them on
 * a {@link DatabaseWrapper} with every value bound as a parameter.
 */
public abstract class ModelAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    /** Registers this adapter with the database, which creates its table when handing out the database. */
    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
        if (databaseDefinition != null) {
            databaseDefinition.addModelAdapter(this);
        }
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract T newInstance();

    public abstract Class<T> getModelClass();

    /** The quoted table name, e.g. `UserBean`. */
    public abstract String getTableName();

    public abstract String getCreationQuery();

    /** INSERT with one ? per column, in the order bindToInsertStatement binds them. */
    public abstract String getInsertStatementQuery();

    /** UPDATE ... SET each column ... WHERE primary key, bound by bindToUpdateStatement. */
    public abstract String getUpdateStatementQuery();

    /** DELETE ... WHERE primary key, bound by bindToDeleteStatement. */
    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertValues(ContentValues values, T model);

    /** Binds the INSERT's columns at positions start + 1, start + 2, ... */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public void bindToInsertStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    /** The condition that selects this model's row by its primary key. */
    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, DatabaseWrapper database);

    /** The table's columns; none unless a subclass lists them. */
    public IProperty[] getAllColumnProperties() {
        // DBFlow makes this method abstract, and its generated adapters list every column.
        return new IProperty[0];
    }

    /** The column of that name (quotes ignored) among {@link #getAllColumnProperties()}, or null. */
    @Nullable
    public Property<?> getProperty(String columnName) {
        // An unknown name gives null here, while DBFlow's generated adapters throw
        // IllegalArgumentException.
        String name = columnName.replace("`", "");
        for (IProperty property : getAllColumnProperties()) {
            if (property instanceof Property && property.getName().equals(name)) {
                return (Property<?>) property;
            }
        }
        return null;
    }

    /** Runs the creation query (normally done by {@link DatabaseDefinition#getWritableDatabase()}). */
    public void createTable(DatabaseWrapper database) {
        database.execSQL(getCreationQuery());
    }

    /** Inserts the model's row; gives its row id, or -1 on failure. */
    public long insert(T model, DatabaseWrapper database) {
        try (DatabaseStatement statement = database.compileStatement(getInsertStatementQuery())) {
            bindToInsertStatement(statement, model);
            return statement.executeInsert();
        }
    }

    /** Rewrites the model's row; false when no row has its primary key. */
    public boolean update(T model, DatabaseWrapper database) {
        try (DatabaseStatement statement = database.compileStatement(getUpdateStatementQuery())) {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        }
    }

    /** Updates the row when it exists, inserts it otherwise. */
    public boolean save(T model, DatabaseWrapper database) {
        // When the update changes no row this returns false, whereas DBFlow's save then falls back
        // to an insert.
        return exists(model, database) ? update(model, database) : insert(model, database) != -1;
    }

    /** Deletes the model's row; false when there was none. */
    public boolean delete(T model, DatabaseWrapper database) {
        try (DatabaseStatement statement = database.compileStatement(getDeleteStatementQuery())) {
            bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        }
    }

    /** Fills the model from the row with its primary key; false (model untouched) when there is none. */
    public boolean load(T model, DatabaseWrapper database) {
        try (FlowCursor cursor = query(getPrimaryConditionClause(model), database)) {
            if (!cursor.moveToFirst()) {
                return false;
            }
            loadFromCursor(cursor, model);
            return true;
        }
    }

    /** The first row matching the condition as a new model, or null. */
    @Nullable
    public T loadFirst(SQLOperator condition, DatabaseWrapper database) {
        try (FlowCursor cursor = query(condition, database)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = newInstance();
            loadFromCursor(cursor, model);
            return model;
        }
    }

    private FlowCursor query(SQLOperator condition, DatabaseWrapper database) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(getTableName());
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        if (condition != null) {
            condition.appendConditionTo(where, args);
        }
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        // Bound as text: SQLite compares text parameters with INTEGER/REAL columns numerically.
        String[] textArgs = new String[args.size()];
        for (int i = 0; i < textArgs.length; i++) {
            textArgs[i] = String.valueOf(args.get(i));
        }
        return database.rawQuery(sql.toString(), textArgs);
    }
}
