/*
 * Drives a screen that sends SMS codes and then changes either the login password or the pay
 * password using one of those codes. sendSms goes through the common model and reports success or
 * failure to the view. The two password calls go through the user model and close the screen on
 * success. Each request is bound to the view lifecycle and routes errors through the shared
 * handler.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.SmsSendContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 修改登录密码
 */
@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<IModel, SmsSendContract.SmsSendView> {
    @Inject
    UserModel mUserModel;
    @Inject
    CommonModel mCommonModel;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChangePasswordPresenter(SmsSendContract.SmsSendView rootView) {
        super(rootView);
    }


    /**
     * phoneNum and type are passed through unchanged; their values are not checked here.
     */
    public void sendSms(String phoneNum, String type) {
        mCommonModel.sendSms(phoneNum, type)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server message is shown in both cases, and a rejected reply also
                        // calls sendSmsFail.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.sendSmsSuccessfully();
                        } else {
                            mRootView.sendSmsFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError first passes the error to the shared handler, then the
                        // view is told the send failed. A network error and a rejected reply
                        // therefore end the same way for the view.
                        super.onError(t);
                        mRootView.sendSmsFail();
                    }
                });

    }


    /**
     * 修改登录密码
     *
     * @param phoneNumber
     * @param captcha
     * @param newPassword
     */
    public void changeLoginPassword(String phoneNumber, String captcha, String newPassword) {
        // The phone number, SMS code and new password are all checked by the server; on success
        // the screen closes itself.
        mUserModel.changeLoginPassword(phoneNumber, captcha, newPassword)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * 修改提现密码(支付密码)
     *
     * @param captcha
     * @param payPassword
     */
    public void setPayPassword(String captcha, String payPassword) {
        // Only the code and the new pay password are sent, with no phone number, unlike
        // changeLoginPassword.
        mUserModel.setPayPassword(captcha, payPassword)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Handled the same way as the login password change: the message is always
                        // shown, and the screen closes only on success.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.killMyself();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the framework references after the base teardown; the two models are left as
        // they are.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
