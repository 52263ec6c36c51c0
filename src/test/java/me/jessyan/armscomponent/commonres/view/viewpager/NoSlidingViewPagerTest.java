/*
 * Checks a pager that passes touches to its pages until setScrollable(true), and a pager that
 * measures to its tallest page. Swipes are synthetic motion events at y 10: a down, ten moves in
 * equal steps and an up.
 */
package me.jessyan.armscomponent.commonres.view.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.adapter.ViewPagerAdapter;

/** A pager that ignores swipes until allowed, and one as tall as its tallest page. */
@RunWith(RobolectricTestRunner.class)
public class NoSlidingViewPagerTest {

    /**
     * For a swipe from 300 to 0, the moves land at x 270, 240 and so on down to 0, at times 10
     * through 100, with the up at time 110.
     */
    private static void swipe(NoSlidingViewPager pager, float fromX, float toX) {
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, 10, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, toX, 10, 0));
        // A click runs on the main looper's next turn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipesAreLeftAloneUntilScrollingIsAllowed() {
        AppCompatActivity host = CommonresTestSupport.host();
        NoSlidingViewPager pager = new NoSlidingViewPager(host);
        TextView first = new TextView(host);
        boolean[] clicked = new boolean[1];
        first.setOnClickListener(v -> clicked[0] = true);
        pager.setAdapter(new ViewPagerAdapter(Arrays.asList(first, new TextView(host))));
        CommonresTestSupport.show(host, pager);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Before scrolling is allowed, neither intercept nor touch handling consumes a down, so
        // the events fall through to the page.
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down));
        // A leftward swipe while scrolling is off leaves the pager on page 0.
        swipe(pager, 300, 0);
        assertEquals(0, pager.getCurrentItem());

        pager.setScrollable(true);
        // A swipe of zero length after scrolling is enabled acts as a tap on the first page,
        // showing that taps still reach the pages.
        swipe(pager, 10, 10);
        assertTrue(clicked[0]);
        // The same leftward swipe now moves the pager to page 1.
        swipe(pager, 300, 0);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void autoHeightPagerTakesItsTallestPage() {
        AppCompatActivity host = CommonresTestSupport.host();
        AutoHeightViewPager pager = new AutoHeightViewPager(host, null);
        TextView page = new TextView(host);
        page.setHeight(240);
        pager.setAdapter(new ViewPagerAdapter(Collections.singletonList(page)));
        // With WRAP_CONTENT height, the measured height comes from the one 240 px page.
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CommonresTestSupport.show(host, pager);
        assertEquals(240, pager.getMeasuredHeight());
    }
}
