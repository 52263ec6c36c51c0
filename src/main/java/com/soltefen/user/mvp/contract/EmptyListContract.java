/*
 * View callbacks for ending refresh or load-more and for showing an empty-list state.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface EmptyListContract {
    interface EmptyListView extends IView {
        void finishRefresh();

        void finishLoadMore();

        void showEmptyView();
    }
}
