/*
 * Opens SubordinateListActivity with type 0 for the user's direct invitees and type 1 for the
 * whole team, reading names from the list rows. Clicking a direct invitee starts another list
 * carrying that invitee's userId. The test opens that intent and checks that clicking a row there
 * starts nothing, so the lists go only one level down.
 */
package com.soltefen.user.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.user.UserTestSupport.idle;
import static com.soltefen.user.UserTestSupport.intent;
import static com.soltefen.user.UserTestSupport.open;
import static com.soltefen.user.UserTestSupport.row;
import static com.soltefen.user.UserTestSupport.team;
import static com.soltefen.user.UserTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltefen.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The team lists: the user's invitees, one of theirs one level down, and the whole team.
 */
@RunWith(RobolectricTestRunner.class)
public class SubordinateListActivityTest {

    /**
     * Positions include the header row, so position 1 is the first person.
     */
    private static String nameAt(SubordinateListActivity screen, int position) {
        return ((TextView) row(screen.findViewById(R.id.recyclerView), position).findViewById(R.id.tv_game_name)).getText().toString();
    }

    private static int rows(SubordinateListActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void teamListsAndOneLevelDown() {
        team();
        SubordinateListActivity mine = open(SubordinateListActivity.class, intent(SubordinateListActivity.class).putExtra("type", 0));
        // Position 0 is the header.
        idleUntil(() -> rows(mine) == 2);
        assertEquals("小红", nameAt(mine, 1));
        row(mine.findViewById(R.id.recyclerView), 1).performClick();
        Intent down = started();
        // The click carries the invitee's id as a long extra, 2 for the person shown in row 1.
        assertEquals(2, down.getLongExtra("userId", 0));

        // The captured intent is reopened as a screen to show the invitee's own list.
        SubordinateListActivity theirs = open(SubordinateListActivity.class, down);
        idleUntil(() -> rows(theirs) == 2);
        assertEquals("小刚", nameAt(theirs, 1));
        row(theirs.findViewById(R.id.recyclerView), 1).performClick();
        // Lets the click's handling run before checking that no screen was started.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SubordinateListActivity total = open(SubordinateListActivity.class, intent(SubordinateListActivity.class).putExtra("type", 1));
        // The whole-team list has the header plus two people, with the lower-level member at
        // position 2.
        idleUntil(() -> rows(total) == 3);
        assertEquals("小刚", nameAt(total, 2));
    }
}
