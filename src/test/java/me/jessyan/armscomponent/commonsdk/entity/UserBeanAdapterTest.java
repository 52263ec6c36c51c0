/*
 * Runs UserBeanAdapter, DBFlow's model adapter for UserInfo, against a real SQLite file through a
 * DatabaseDefinition that wraps a bare SQLiteOpenHelper. One row goes through exists, insert,
 * load, update and delete. Lookups are keyed by imId alone, so the other fields of a probe object
 * are ignored, and load fills them in from the stored row.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * UserInfo rows in the table UserBean of an SQLite database of the app, keyed by imId.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBeanAdapterTest {

    /**
     * imId is set as a field directly, while the other values go through setters. Level and phone
     * are fixed so that load can be checked field by field.
     */
    private static UserInfo user(String imId, long id, String nickname) {
        UserInfo user = new UserInfo();
        user.imId = imId;
        user.setId(id);
        user.setNickname(nickname);
        user.setLevel(3);
        user.setPhoneNumber("13800000007");
        return user;
    }

    @Test
    public void aRowIsInsertedFoundUpdatedAndDeleted() {
        // The helper's onCreate and onUpgrade do nothing, so this helper creates no tables itself.
        DatabaseDefinition definition = new DatabaseDefinition(new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "app.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
        UserBeanAdapter adapter = new UserBeanAdapter(definition);
        // A single writable wrapper is passed to every adapter call.
        DatabaseWrapper database = definition.getWritableDatabase();

        UserInfo user = user("im7", 7, "Ann");
        assertFalse(adapter.exists(user, database));
        adapter.insert(user, database);
        // Existence goes by imId alone.
        assertTrue(adapter.exists(user("im7", 99, null), database));

        // A probe with id 0 and no nickname: load returns true when the imId matches and
        // overwrites the probe's fields from the row.
        UserInfo found = user("im7", 0, null);
        assertTrue(adapter.load(found, database));
        assertEquals(7, found.getId());
        assertEquals("Ann", found.getNickname());
        assertEquals(3, found.getLevel());
        assertEquals("13800000007", found.getPhoneNumber());

        // update finds the row by imId and stores the new nickname, which a later load reads back.
        user.setNickname("Bea");
        assertTrue(adapter.update(user, database));
        adapter.load(found, database);
        assertEquals("Bea", found.getNickname());

        // After delete, exists and load both report that the row is absent.
        assertTrue(adapter.delete(user, database));
        assertFalse(adapter.exists(user, database));
        assertFalse(adapter.load(user("im7", 0, null), database));
    }
}
