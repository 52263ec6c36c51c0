// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** The FROM part of a query: the table of a model class. */
public class From<T> {
    private final String columns;
    private final Class<T> modelClass;

    From(String columns, Class<T> modelClass) {
        this.columns = columns;
        this.modelClass = modelClass;
    }

    public Where<T> where(SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return new Where<>(this, group);
    }

    /** SELECT ... FROM table, the table named by the model's adapter in this database (else the class's simple name). */
    String selectSql(DatabaseWrapper database) {
        ModelAdapter<T> adapter = database.getDatabaseDefinition() == null ? null
                : database.getDatabaseDefinition().getModelAdapterForTable(modelClass);
        // DBFlow throws for an unregistered model class. This stub falls back to the class's
        // simple name.
        String table = adapter != null ? adapter.getTableName() : "`" + modelClass.getSimpleName() + "`";
        return "SELECT " + columns + " FROM " + table;
    }
}
