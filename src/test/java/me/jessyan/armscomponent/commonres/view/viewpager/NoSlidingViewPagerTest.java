package me.jessyan.armscomponent.commonres.view.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.adapter.ViewPagerAdapter;

/** A pager that ignores swipes until allowed, and one as tall as its tallest page. */
@RunWith(RobolectricTestRunner.class)
public class NoSlidingViewPagerTest {

    @Test
    public void swipesAreLeftAloneUntilScrollingIsAllowed() {
        NoSlidingViewPager pager = new NoSlidingViewPager(CommonresTestSupport.host());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down) || pager.onTouchEvent(down));
        pager.setScrollable(true);
        assertTrue(pager.onInterceptTouchEvent(down));
    }

    @Test
    public void autoHeightPagerTakesItsTallestPage() {
        AppCompatActivity host = CommonresTestSupport.host();
        AutoHeightViewPager pager = new AutoHeightViewPager(host, null);
        TextView page = new TextView(host);
        page.setHeight(240);
        pager.setAdapter(new ViewPagerAdapter(Collections.singletonList(page)));
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CommonresTestSupport.show(host, pager);
        assertEquals(240, pager.getMeasuredHeight());
    }
}
