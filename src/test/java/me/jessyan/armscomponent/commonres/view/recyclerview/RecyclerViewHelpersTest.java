/*
 * Builds a 50-row list of 100 px rows and checks two helpers on it. SpaceItemDecoration's offsets
 * are read back for a given orientation and position through the layout manager's
 * calculateItemDecorationsForChild. TopLayoutManager's smooth scroll is checked by where the
 * target row ends up.
 */
package me.jessyan.armscomponent.commonres.view.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;

/** Item spacing and the scroll-to-top layout manager on a list of 100 px rows. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewHelpersTest {
    private AppCompatActivity host;
    private RecyclerView list;

    @Before
    public void setUp() {
        host = CommonresTestSupport.host();
        list = new RecyclerView(host);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // The fixed 100 px height keeps row positions predictable for the scroll test.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 50;
            }
        });
    }

    /**
     * Old decorations are removed first because offsets from several decorations add up in the
     * rect. The list is then shown so the row holder exists.
     */
    private Rect offsets(int orientation, int position) {
        while (list.getItemDecorationCount() > 0) {
            list.removeItemDecorationAt(0);
        }
        list.addItemDecoration(new SpaceItemDecoration(8, orientation));
        CommonresTestSupport.show(host, list);
        Rect rect = new Rect();
        list.getLayoutManager().calculateItemDecorationsForChild(list.findViewHolderForAdapterPosition(position).itemView, rect);
        return rect;
    }

    @Test
    public void spaceDecorationGapsByOrientation() {
        list.setLayoutManager(new LinearLayoutManager(host));
        // With ALL, row 0 gets 8 on every side and row 1 loses its top, so neighbouring rows share
        // a single 8 px gap. VERTICAL gives row 0 only a bottom gap. HORIZONTAL gives row 0 left
        // and right gaps, and row 1 only a right gap.
        assertEquals(new Rect(8, 8, 8, 8), offsets(SpaceItemDecoration.ALL, 0));
        assertEquals(new Rect(8, 0, 8, 8), offsets(SpaceItemDecoration.ALL, 1));
        assertEquals(new Rect(0, 0, 0, 8), offsets(SpaceItemDecoration.VERTICAL, 0));
        assertEquals(new Rect(8, 0, 8, 0), offsets(SpaceItemDecoration.HORIZONTAL, 0));
        assertEquals(new Rect(0, 0, 8, 0), offsets(SpaceItemDecoration.HORIZONTAL, 1));
    }

    @Test
    public void smoothScrollBringsTheItemToTheTop() {
        list.setLayoutManager(new TopLayoutManager(host));
        CommonresTestSupport.show(host, list);
        // Three seconds of simulated time let the smooth scroll settle, after which row 12's top
        // edge sits at the top of the list.
        list.smoothScrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, list.findViewHolderForAdapterPosition(12).itemView.getTop());
    }
}
