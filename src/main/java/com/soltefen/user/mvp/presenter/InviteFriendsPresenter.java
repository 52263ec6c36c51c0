/*
 * Loads the share QR data for inviting friends with one user-model call and hands it to the view;
 * a failed reply only shows the server's message. The call is bound to the view lifecycle, and
 * errors go to the shared handler.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.ShareQrContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.ShareQrInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 推荐好友
 */
@ActivityScope
public class InviteFriendsPresenter extends BasePresenter<IModel, ShareQrContract.ShareQrView> {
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

    @Inject
    public InviteFriendsPresenter(ShareQrContract.ShareQrView rootView) {
        super(rootView);
    }

    public void initDatas() {
        // No init flag is kept, so every call fetches again.
        requestDatas();
    }

    /**
     * 获取分享二维码信息
     */
    public void requestDatas() {
        // Nothing is cached, so repeated calls always make a new request.
        mUserModel.shareQrInfo()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShareQrInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShareQrInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.showShareQrInfo(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the framework references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
