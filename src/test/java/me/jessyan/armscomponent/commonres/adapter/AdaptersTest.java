/*
 * Places each adapter from commonres, one at a time, in a RecyclerView or a ViewPager on a bare
 * AppCompatActivity and checks the bound row views. Image loads go to a recorder installed in the
 * app component's image loader, so loads can be counted and their configs read. The checked helper
 * redraws the list and turns each row's Checkable state into a string of x and -, so a selection
 * change is compared in one assertion. Bean items are built from small JSON with Gson, so any
 * field left out keeps its default value.
 */
package me.jessyan.armscomponent.commonres.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.entity.AppointmentMethodBean;
import me.jessyan.armscomponent.commonsdk.entity.AreaBean;
import me.jessyan.armscomponent.commonsdk.image.config.ImageConfigBuilder;

/** Each shared list adapter and pager adapter showing its items on a screen. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Gson gson = new Gson();
    private AppCompatActivity host;
    /**
     * One list is reused for every adapter; show swaps the adapter and sets the list as content
     * again.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        host = CommonresTestSupport.host();
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
    }

    private void show(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
        // Setting the content and idling the main looper lays the rows out, so view holders exist
        // for view().
        CommonresTestSupport.show(host, list);
    }

    private View view(int position, int id) {
        // Works only for laid-out positions; a position without a view holder throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Which rows are checked, after the adapter redraws. */
    private String checked(int id) {
        // Shows the list again so a selection changed since the last layout is bound before rows
        // are read.
        CommonresTestSupport.show(host, list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.append(((Checkable) view(i, id)).isChecked() ? 'x' : '-');
        }
        return rows.toString();
    }

    private static <T> List<T> listOf(T... items) {
        // Copies into an ArrayList so the list can grow or shrink, which Arrays.asList alone does
        // not allow.
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void addMediaShowsPicturesThenAnAddCellAndReportsDelete() {
        // The recorder is installed before the adapter binds, so every load from these rows is
        // captured.
        List<ImageConfigBuilder> loads = CommonresTestSupport.recordImageLoads();
        AddMediaAdapter adapter = new AddMediaAdapter(listOf("/sdcard/a.jpg", "/sdcard/b.mp4"));
        List<Integer> deleted = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> deleted.add(position));
        show(adapter);
        // Two media rows plus one trailing add cell make 3 children.
        assertEquals(3, list.getChildCount());
        // Only the .mp4 row shows the play icon.
        assertEquals(View.INVISIBLE, view(0, R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, view(1, R.id.iv_play).getVisibility());
        // The add cell hides its delete button and shows the select-picture mipmap.
        assertEquals(View.INVISIBLE, view(2, R.id.iv_del).getVisibility());
        assertEquals(R.mipmap.ic_select_picture, shadowOf(((ImageView) view(2, R.id.imageView)).getDrawable()).getCreatedFromResId());
        // The loader is used twice, once per media row; the add cell's picture comes from a
        // resource instead.
        assertEquals(2, loads.size());
        assertFalse(loads.get(1).isCircle());
        // Clicking delete on row 1 reports position 1 through the child-click listener.
        view(1, R.id.iv_del).performClick();
        assertEquals(Arrays.asList(1), deleted);

        List<String> nine = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"));
        // With nine items no add cell is appended, so the count stays at 9.
        assertEquals(9, new AddMediaAdapter(nine).getItemCount());
    }

    @Test
    public void mediaListMarksVideos() {
        List<ImageConfigBuilder> loads = CommonresTestSupport.recordImageLoads();
        show(new MediaListAdapter(listOf("/sdcard/a.jpg", "/sdcard/b.mp4")));
        assertEquals(View.INVISIBLE, view(0, R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, view(1, R.id.iv_play).getVisibility());
        // Only the last 13 characters, the length of "/sdcard/b.mp4", are compared, so any prefix
        // the adapter adds to the path is ignored.
        assertEquals("/sdcard/b.mp4", loads.get(1).getUrl().substring(loads.get(1).getUrl().length() - 13));
    }

    @Test
    public void choiceListsCheckTheChosenRow() {
        StringGridAdapter grid = new StringGridAdapter(listOf("a", "b", "c"));
        show(grid);
        assertEquals("b", ((TextView) view(1, R.id.tv_content)).getText().toString());
        // The grid starts with no row chosen; setSelectedIndex(2) checks the third row.
        assertEquals("---", checked(R.id.tv_content));
        grid.setSelectedIndex(2);
        assertEquals("--x", checked(R.id.tv_content));

        CityAreaAdapter areas = new CityAreaAdapter(listOf(gson.fromJson("{\"name\":\"East\"}", AreaBean.class),
                gson.fromJson("{\"name\":\"West\"}", AreaBean.class)));
        show(areas);
        assertEquals("West", ((TextView) view(1, R.id.tv_content)).getText().toString());
        // The area list starts with its first row checked.
        assertEquals("x-", checked(R.id.tv_content));
        areas.setSelectedIndex(1);
        assertEquals("-x", checked(R.id.tv_content));

        LessthanAgeListAdapter ages = new LessthanAgeListAdapter(listOf(0, 12));
        show(ages);
        // Age 0 is labelled with the "all" text and other ages as "≤" plus the number. Age 0
        // starts checked until setLessThanAge(12) moves the check.
        assertEquals("全部", ((TextView) view(0, R.id.radioButton)).getText().toString());
        assertEquals("≤12", ((TextView) view(1, R.id.radioButton)).getText().toString());
        assertEquals("x-", checked(R.id.radioButton));
        ages.setLessThanAge(12);
        assertEquals("-x", checked(R.id.radioButton));

        AppointmentMethodListAdapter methods = new AppointmentMethodListAdapter(listOf(
                gson.fromJson("{\"id\":1,\"name\":\"到店\"}", AppointmentMethodBean.class), gson.fromJson("{\"id\":2}", AppointmentMethodBean.class)));
        show(methods);
        assertEquals("到店", ((TextView) view(0, R.id.radioButton)).getText().toString());
        assertEquals("--", checked(R.id.radioButton));
        // A separately built bean with id 2 checks row 1, so the match is not by object identity;
        // the second bean has only an id.
        methods.setAppointmentMethodBean(gson.fromJson("{\"id\":2}", AppointmentMethodBean.class));
        assertEquals("-x", checked(R.id.radioButton));
    }

    @Test
    public void pagerAdaptersShowTheirPages() {
        ViewPager pager = new ViewPager(host);
        // FragmentPagerAdapter places its fragments in the pager by the pager's id, so the pager
        // needs one.
        pager.setId(View.generateViewId());
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        pager.setAdapter(new FragmentAdapter(host.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, Arrays.asList(first, second)));
        CommonresTestSupport.show(host, pager);
        assertTrue(first.isResumed());
        // false switches pages without smooth scrolling, so the change is done before the next
        // layout.
        pager.setCurrentItem(1, false);
        CommonresTestSupport.show(host, pager);
        assertTrue(second.isResumed() && !first.isResumed());

        TextView one = new TextView(host);
        ViewPager views = new ViewPager(host);
        views.setAdapter(new ViewPagerAdapter(Arrays.asList(one, new TextView(host))));
        CommonresTestSupport.show(host, views);
        // ViewPagerAdapter puts the page view itself into the pager, so the pager becomes its
        // parent.
        assertSame(views, one.getParent());
    }
}
