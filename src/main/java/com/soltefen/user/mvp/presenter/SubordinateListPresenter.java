/*
 * Pages through subordinate users into an injected adapter. Depending on the type set by
 * initDatas, it fetches either the full subordinate list or the subordinates of one user. Type,
 * user id, page counter and init flag are presenter state, so initDatas must run before
 * requestDatas can choose the right list. A refresh restarts at page 1 and replaces rows, a
 * load-more appends, and a successful reply advances the page. The indicators are closed when each
 * request ends.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.RecordListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.SubordinateInfo;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.response.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 下级列表
 */
@ActivityScope
public class SubordinateListPresenter extends BasePresenter<IModel, RecordListContract.RecordListView> {
    @Inject
    SubordinateListAdapter mAdapter;
    @Inject
    UserModel mUserModel;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Set only by a successful reply, so initDatas keeps retrying the first load until one
     * succeeds.
     */
    private boolean mIsInit = false;
    private int mType;
    private long mUserId;
    private int mPageNumber = 0;

    @Inject
    public SubordinateListPresenter(RecordListContract.RecordListView rootView) {
        super(rootView);
    }

    /**
     * Type and user id are stored on every call, even when the flag stops the request, so a later
     * refresh uses the newest values.
     */
    public void initDatas(int type, long userId) {
        mType = type;
        mUserId = userId;
        if (!mIsInit) {
            requestDatas(true);
        }
    }

    public void requestDatas(final boolean isRefresh) {
        if (isRefresh) {
            mPageNumber = 1;
        }

        // 类型 1 取全部下级, 否则取指定用户的下级
        Observable<ListResponse<SubordinateInfo>> observable;
        // With type 1 the user id is ignored and null is passed as the first argument. For
        // example, initDatas(2, 42) refreshes page 1 of user 42's subordinates instead.
        if (mType == 1) {
            observable = mUserModel.totalSubordinateList(null, mPageNumber);
        } else {
            observable = mUserModel.subordinateList(mUserId, mPageNumber);
        }

        // The request runs on the IO thread and the callbacks run on the main thread, because they
        // touch the adapter and the view.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isRefresh) mRootView.finishRefresh();
                    else mRootView.finishLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<SubordinateInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(ListResponse<SubordinateInfo> response) {
                        if (response.isSuccess()) {
                            mIsInit = true;
                            // A refresh asks for page 1 and leaves 2, and a load-more then asks
                            // for 2 and leaves 3. An empty page still advances the counter.
                            mPageNumber += 1;
                            List<SubordinateInfo> data = response.getResult().getListData();
                            if (isRefresh) {
                                // A refresh replaces the rows, so an empty first page clears the
                                // old ones and shows the empty view.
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
        // Releases the framework references after the base teardown; the model and adapter are
        // left as they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
