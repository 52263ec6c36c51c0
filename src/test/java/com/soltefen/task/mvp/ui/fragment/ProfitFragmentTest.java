/*
 * Signs in a fresh backend user under a fixed token and opens the main screen, then taps the
 * second tab. It waits, using the tab helper from AdTaskFragmentTest, until ProfitFragment has a
 * view. It then checks that the view's first child is a visible title reading the profit text.
 */
package com.soltefen.task.mvp.ui.fragment;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.task.mvp.ui.fragment.AdTaskFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The profit tab of the main screen: a fixed screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitFragmentTest {

    @Test
    public void theProfitTabShows() {
        Backend.get().state.users.put("t0k3n", Backend.get().state.newUser());
        SPUtils.getInstance("share_data").put("token", "t0k3n");
        Main1Activity main = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // The tab layout's first child holds the tab views, so index 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(com.soltefen.hztask.R.id.tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // The one-element array lets the lambda store the fragment it finds.
        ProfitFragment[] profit = new ProfitFragment[1];
        idleUntil(() -> (profit[0] = tab(main, ProfitFragment.class)) != null);
        TextView title = (TextView) ((ViewGroup) profit[0].requireView()).getChildAt(0);
        assertTrue(title.isShown());
        assertEquals("收益", title.getText().toString());
    }
}
