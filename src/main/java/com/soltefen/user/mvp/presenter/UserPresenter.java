/*
 * Loads the user-center profile and checks for app updates for a fragment-scoped view. initDatas
 * is marked for the ON_RESUME lifecycle event and calls requestDatas, which fetches user info off
 * the main thread and ends the view's refresh when the stream finishes. A successful response goes
 * to the view and its id and nickname are saved through UserManager; a failed one shows the server
 * message. checkVersion compares the installed version code with the server's and shows either an
 * update dialog or an up-to-date message.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.UserCenterContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class UserPresenter extends BasePresenter<IModel, UserCenterContract.UserCenterView> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;
	@Inject
	UserModel mUserModel;
	@Inject
	CommonModel mCommonModel;

	private boolean mIsInit;

	@Inject
	public UserPresenter(UserCenterContract.UserCenterView rootView) {
		super(rootView);
	}

	/**
	 * Runs on each resume, so the profile is fetched again every time the screen returns to the
	 * foreground, not only the first time.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void initDatas() {
		requestDatas();
	}

	public void requestDatas() {
		// Network work runs on the io scheduler and results arrive on the main thread for view
		// calls; doFinally ends the refresh after success, error or disposal. Errors go to
		// mErrorHandler, and only delivered responses reach onNext.
		mUserModel.userCenterInfo()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> mRootView.finishRefresh())
				.subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
					@Override
					public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
						handleUserCenterInfo(userInfoBaseResponse);
					}
				});
	}

	private void handleUserCenterInfo(BaseResponse<UserInfo> userInfoBaseResponse) {
		// A response with isSuccess false leaves the view's current data unchanged and only shows
		// the server's message.
		if (userInfoBaseResponse.isSuccess()) {
			mIsInit = true;
			UserInfo userInfo = userInfoBaseResponse.getResult();
			mRootView.setUserCenterInfo(userInfo);

			//保存用户id和用户昵称
			me.jessyan.armscomponent.commonsdk.entity.UserInfo user = new me.jessyan.armscomponent.commonsdk.entity.UserInfo();
			// Copies just the id and nickname into the common SDK's own UserInfo type before
			// saving, because UserManager works with that type, not with this module's UserInfo.
			user.setId(userInfo.getUserId());
			user.setNickname(userInfo.getNickname());
			UserManager.getInstance().saveUserInfo(user);
		} else {
			mRootView.showMessage(userInfoBaseResponse.getMessage());
		}
	}

	public void checkVersion() {
		// Thread switching and view binding for this call come from RxUtils.applySchedulers, not
		// from explicit schedulers as in requestDatas.
		this.mCommonModel.checkVersion()
				.compose(RxUtils.applySchedulers(this.mRootView))
				.subscribe(new ErrorHandleSubscriber<BaseResponse<VersionEntity>>(this.mErrorHandler) {
					public void onNext(BaseResponse<VersionEntity> baseResp) {
						UserPresenter.this.handleVersionInfo(baseResp);
					}
				});
	}

	private void handleVersionInfo(BaseResponse<VersionEntity> resp) {
		if (resp.isSuccess()) {
			VersionEntity entity = resp.getResult();
			// Only a strictly newer server build triggers the dialog: installed 12 with server 13
			// shows it, and installed 12 with server 12 shows the up-to-date message. A failed
			// response shows nothing.
			if (AppUtils.getAppVersionCode() < entity.getVersionCode()) {
				this.mRootView.showVersionUpdateDialog(entity);
			} else {
				this.mRootView.showMessage("已是最新版本!!");
			}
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
