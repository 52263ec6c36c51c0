package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c;

/**
 * View callbacks for a paged list that can show an empty state.
 */
public interface EmptyListContract {
    interface EmptyListView extends c {
        void finishRefresh();

        void finishLoadMore();

        void showEmptyView();
    }
}
