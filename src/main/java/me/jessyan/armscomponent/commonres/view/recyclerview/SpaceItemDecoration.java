/*
 * Adds spacing to RecyclerView items by filling each item's offsets rect according to the mode
 * given at construction. In ALL mode, every item gets left, right and bottom insets, and only
 * adapter position 0 also gets a top inset. In HORIZONTAL mode, the first item gets a leading gap
 * and every item a trailing gap. In VERTICAL mode, items get only a bottom gap.
 */
package me.jessyan.armscomponent.commonres.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mOrientation;
    int mSpace;

    public static final int ALL = 0;
    public static final int HORIZONTAL = 1;//横向排列
    public static final int VERTICAL = 2;//竖向排列

    /**
     * @param mSpace       边距
     * @param mOrientation 滑动方向
     */
    public SpaceItemDecoration(int mSpace, int mOrientation) {
        this.mOrientation = mOrientation;
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any mOrientation other than the three constants leaves the rect as the super call set
        // it.
        switch (mOrientation) {
            case ALL:
                if (mOrientation == ALL) {
                    outRect.left = mSpace;
                    outRect.right = mSpace;
                    outRect.bottom = mSpace;
                    // Only the first item gets a top inset; each later item sits under the
                    // previous item's bottom inset. With mSpace 8, any two rows are 8px apart, not
                    // 16.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = mSpace;
                    }
                }
                break;
            case HORIZONTAL:
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = mSpace;
                }
                outRect.right = mSpace;
                break;
            case VERTICAL:
                outRect.bottom = mSpace;
                break;
        }
    }
}
