/*
 * Pages through the user's balance records into an injected list adapter. requestDatas(true)
 * restarts at page 1 and replaces the adapter contents, while requestDatas(false) asks for the
 * current page and appends. The page counter and the init flag live in the presenter and only a
 * successful reply advances them. The refresh or load-more indicator is closed when the request
 * ends, whether it succeeded or failed.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.RefreshListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.response.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 余额明细
 */
@ActivityScope
public class BalanceRecordPresenter extends BasePresenter<IModel, RefreshListContract.RefreshListView> {
    @Inject
    UserModel mUserModel;
    @Inject
    BalanceRecordAdapter mAdapter;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Set after the first successful reply so initDatas does not reload a list that is already
     * filled. A failed first load leaves it false, so the next initDatas tries again.
     */
    private boolean mIsInit = false;
    /**
     * The next page to request; it starts at 0 and every refresh sets it to 1.
     */
    private int mPageNumber = 0;

    @Inject
    public BalanceRecordPresenter(RefreshListContract.RefreshListView rootView) {
        super(rootView);
    }


    public void initDatas() {
        if (!mIsInit) {
            requestDatas(true);
        }
    }

    public void requestDatas(final boolean isRefresh) {
        if (isRefresh) {
            mPageNumber = 1;
        }

        // The request runs on the IO scheduler and the reply is delivered on the main thread,
        // because the callbacks touch the adapter and the view.
        mUserModel.balanceRecordList("balance", mPageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) mRootView.finishRefresh();
                    else mRootView.finishLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<BalanceRecord>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<BalanceRecord> response) {
                        if (response.isSuccess()) {
                            mIsInit = true;
                            // Advances even for an empty page: a refresh asks for page 1 and
                            // leaves 2, and the next load-more asks for 2 and leaves 3.
                            mPageNumber += 1;
                            List<BalanceRecord> data = response.getResult().getListData();
                            if (isRefresh) {
                                // A refresh replaces the list, so an empty first page clears the
                                // old rows and shows the empty view.
                                mAdapter.setNewData(data);
                                if (data == null || data.size() == 0) {
                                    mRootView.showEmptyView();
                                }
                            } else {
                                // An empty load-more keeps the current rows and only shows a
                                // no-more-data message.
                                if (data == null || data.size() == 0) {
                                    mRootView.showMessage("没有更多数据~");
                                } else {
                                    mAdapter.addData(data);
                                }
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
