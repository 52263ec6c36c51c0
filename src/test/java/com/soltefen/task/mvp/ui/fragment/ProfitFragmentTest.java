package com.soltefen.task.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The profit tab: a fixed screen with its presenter injected.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitFragmentTest {

    @Test
    public void theProfitTabShows() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfitFragment fragment = ProfitFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView title = (TextView) ((ViewGroup) fragment.requireView()).getChildAt(0);
        assertTrue(title.isShown());
        assertEquals("收益", title.getText().toString());
    }
}
