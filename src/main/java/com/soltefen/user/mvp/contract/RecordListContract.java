/*
 * Record-list view callbacks that end a refresh, end a load-more or show an empty state.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RecordListContract {
    interface RecordListView extends IView {
        void finishRefresh();

        void finishLoadMore();

        void showEmptyView();
    }
}
