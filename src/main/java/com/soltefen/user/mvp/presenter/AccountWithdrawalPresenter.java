/*
 * Loads, deletes and submits the user's withdrawal account data, each as one call through the
 * injected user model that reports the server reply back to the view. Every call is bound to the
 * view's lifecycle and hands stream errors to the shared error handler, so the onNext callbacks
 * only deal with server replies. Account info is loaded only by initDatas or requestDatas;
 * deleting or submitting does not reload it here.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.WithdrawalContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 银行账号/提款管理
 */
@ActivityScope
public class AccountWithdrawalPresenter extends BasePresenter<IModel, WithdrawalContract.WithdrawalView> {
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
     * The view passed in becomes mRootView in the base presenter, and every callback below reports
     * to it.
     */
    @Inject
    public AccountWithdrawalPresenter(WithdrawalContract.WithdrawalView rootView) {
        super(rootView);
    }

    public void initDatas() {
        requestDatas();
    }

    /**
     * 获取账号信息
     */
    public void requestDatas() {
        // On a successful reply the result goes to the view; otherwise only the server's message
        // is shown.
        mUserModel.accountWithdrawalInfo()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<WithdrawalInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<WithdrawalInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.setAccountWithdrawalInfo(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }


    public void delAccountWithdrawal(long id) {
        mUserModel.delAccountWithdrawal(id)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown whether or not the delete succeeded; only on
                        // success is the view told the account was removed.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.delWithdrawalAccountSuccessfully();
                        }
                    }
                });
    }


    /**
     * No check on amount or payPwd happens here; success is decided only by the server reply.
     */
    public void submitAccountWithdrawal(long id, int amount, String payPwd) {
        mUserModel.submitAccountWithdrawal(id, amount, payPwd)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // As with deletion, the message is always shown and the success hook runs
                        // only when the reply reports success.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.submitWithdrawalSuccessfully();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the framework references after the base teardown; mUserModel is left as it is.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
