// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

/** A typed column of a model's table, used to build conditions. */
public class Property<T> implements IProperty {
    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName.replace("`", "");
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getName() {
        return columnName;
    }

    /** `column`=value */
    public Operator<T> eq(T value) {
        return new Operator<>("`" + columnName + "`", "=", value);
    }

    @Override
    public String toString() {
        return "`" + columnName + "`";
    }
}
