// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition of a WHERE clause. */
public interface SQLOperator {
    /** Appends the condition to sql with a ? for each value, adding the values to args in the same order. */
    void appendConditionTo(StringBuilder sql, List<Object> args);
}
