/*
 * Pages through withdrawal records for an activity-scoped list view that can show an empty state.
 * initDatas loads the first page only until one load has succeeded. requestDatas(true) restarts at
 * page 1, while requestDatas(false) requests mPageNumber, the next page. handleRecordPage advances
 * the page counter on each successful response, replaces or appends the adapter's data and reports
 * empty results. doFinally ends whichever refresh or load-more indicator matches the request.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.EmptyListContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalRecord;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.response.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WithdrawalRecordPresenter extends BasePresenter<IModel, EmptyListContract.EmptyListView> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;
	@Inject
	WithdrawaRecordAdapter mAdapter;
	@Inject
	UserModel mUserModel;

	private boolean mIsInit = false;
	/**
	 * Next page to request: set to 1 by a refresh and incremented after each successful response,
	 * so after the first page loads it holds 2.
	 */
	private int mPageNumber = 0;

	@Inject
	public WithdrawalRecordPresenter(EmptyListContract.EmptyListView rootView) {
		super(rootView);
	}

	/**
	 * After any successful load this does nothing; if the first load fails, mIsInit stays false
	 * and the next call tries again.
	 */
	public void initDatas() {
		if (!mIsInit) {
			requestDatas(true);
		}
	}

	public void requestDatas(boolean isFirst) {
		if (isFirst) {
			mPageNumber = 1;
		}

		// The stream is bound to the view's lifecycle, so a response that arrives after the view
		// is destroyed is not delivered to handleRecordPage.
		mUserModel.withdrawalRecordList(mPageNumber)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
					if (isFirst) {
						mRootView.finishRefresh();
					} else {
						mRootView.finishLoadMore();
					}
				})
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new ErrorHandleSubscriber<ListResponse<WithdrawalRecord>>(mErrorHandler) {
					@Override
					public void onNext(ListResponse<WithdrawalRecord> listBaseResponse) {
						handleRecordPage(listBaseResponse, isFirst);
					}
				});
	}

	private void handleRecordPage(ListResponse<WithdrawalRecord> recordBaseResponse, boolean isFirst) {
		if (recordBaseResponse.isSuccess()) {
			mIsInit = true;
			// The counter advances even when the returned list is empty; for example, an empty
			// page 3 shows the no-more-data message and leaves the counter at 4.
			mPageNumber++;

			List<WithdrawalRecord> recordList = recordBaseResponse.getResult().getListData();
			if (isFirst) {
				mAdapter.setNewData(recordList);
				// A refresh always replaces the adapter data first, even with a null or empty
				// list, so an old list never stays behind the empty view.
				if (recordList == null || recordList.size() == 0) {
					mRootView.showEmptyView();
				}
			} else {
				// On load-more, an empty page does not change the adapter and shows a no-more-data
				// message.
				if (recordList != null && recordList.size() != 0) {
					mAdapter.addData(recordList);
				} else {
					mRootView.showMessage("没有更多数据~");
				}
			}
		} else {
			// A failed response leaves mPageNumber unchanged, so retrying asks for the same page
			// again.
			mRootView.showMessage(recordBaseResponse.getMessage());
		}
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
