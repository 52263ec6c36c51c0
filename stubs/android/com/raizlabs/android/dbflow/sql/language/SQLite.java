// Stand-in for DBFlow (com.raizlabs.android.dbflow), not served by any registry: only what the app's UserBeanAdapter uses, over android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

/** Start of a query: SQLite.selectCountOf().from(Model.class).where(...).hasData(db). */
public final class SQLite {
    private SQLite() {
    }

    /** SELECT COUNT(*). */
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
