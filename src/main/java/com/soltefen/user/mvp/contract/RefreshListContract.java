package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c;

/**
 * View callbacks for a paged list that supports pull-to-refresh and load-more.
 */
public interface RefreshListContract {
    interface RefreshListView extends c {
        void finishRefresh();

        void finishLoadMore();

        void showEmptyView();
    }
}
