// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/** The WHERE part of a query; runs it with its values bound as parameters. */
public class Where<T> {
    private final From<T> from;
    private final OperatorGroup conditions;

    Where(From<T> from, OperatorGroup conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    /** Runs the (count) query and gives its single number. */
    public long count(DatabaseWrapper database) {
        StringBuilder sql = new StringBuilder(from.selectSql(database));
        List<Object> args = new ArrayList<>();
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            // Values become bound parameters here, whereas DBFlow writes them into the SQL text as
            // escaped literals.
            conditions.appendConditionTo(sql, args);
        }
        try (DatabaseStatement statement = database.compileStatement(sql.toString())) {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value instanceof Number) {
                    statement.bindNumberOrNull(i + 1, (Number) value);
                } else {
                    statement.bindStringOrNull(i + 1, String.valueOf(value));
                }
            }
            return statement.simpleQueryForLong();
        }
    }

    /** Whether the count query counts at least one row. */
    public boolean hasData(DatabaseWrapper database) {
        return count(database) > 0;
    }
}
