/*
 * Paged-list view callbacks that stop a refresh or load-more and show an empty state.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RefreshListContract {
    interface RefreshListView extends IView {
        void finishRefresh();

        void finishLoadMore();

        void showEmptyView();
    }
}
