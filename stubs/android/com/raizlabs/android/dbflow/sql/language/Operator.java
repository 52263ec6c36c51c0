// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * column operation value, e.g. `imId`=?. The value is bound as a parameter, never written into
 * the SQL text; booleans are stored as 1/0. A null value gives "=NULL", which matches no row.
 */
public class Operator<T> implements SQLOperator {
    private final String quotedColumnName;
    private final String operation;
    private final Object value;

    public Operator(String quotedColumnName, String operation, T value) {
        this.quotedColumnName = quotedColumnName;
        this.operation = operation;
        this.value = value instanceof Boolean ? (Object) (((Boolean) value) ? 1L : 0L) : value;
    }

    public Object value() {
        return value;
    }

    @Override
    public void appendConditionTo(StringBuilder sql, List<Object> args) {
        sql.append(quotedColumnName).append(operation);
        if (value == null) {
            sql.append("NULL");
        } else {
            sql.append('?');
            args.add(value);
        }
    }
}
