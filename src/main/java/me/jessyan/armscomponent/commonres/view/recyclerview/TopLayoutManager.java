/*
 * Makes RecyclerView smooth scrolls finish with the target item's start aligned to the list's
 * start, rather than stopping once the item is just visible. Each smoothScrollToPosition call
 * builds a new TopSmoothScroller, sets the target and starts it. The scroller's calculateDtToFit
 * then decides where the scroll stops.
 */
package me.jessyan.armscomponent.commonres.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    public TopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new TopSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        //将目标项滚动到顶部对齐
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The snap preference is ignored. For an item starting at 300 in a box starting at 0,
            // this returns -300, so the content moves up by 300 and the item's start meets the
            // top.
            return boxStart - viewStart;
        }
    }
}
