/*
 * Handles SMS sending, account creation and password reset for a RegisterContract.View. Each
 * request subscribes to a CommonModel or LoginModel call, casts the emitted item to BaseResponse
 * and branches on isSuccess, while stream errors go to mErrorHandler through
 * ErrorHandleSubscriber. The response message is shown on every path. Unlike NewLoginPresenter, no
 * token or user info is written here.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.model.LoginModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<IModel, RegisterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    CommonModel mCommonModel;
    @Inject
    LoginModel mLoginModel;

    @Inject
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
        ARouter.getInstance().inject(this);
    }

    /**
     * Matches the other presenters' sendSms: the message is shown, then isSuccess selects
     * sendSmsSuccessfully or sendSmsFail.
     */
    public void sendSms(String phone, String type) {
        mCommonModel.sendSms(phone, type)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.sendSmsSuccessfully();
                        } else {
                            mRootView.sendSmsFail();
                        }
                    }
                });
    }

    public void register(String phone, String code, String password, String inviteCode, String captcha) {
        // Sends an empty pay password; the returned result is not stored, so no token is saved
        // after registering here.
        mLoginModel.register(phone, code, password, "", inviteCode, captcha)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    // Only success triggers registerSuccessful; a failed response gets no callback
                    // beyond the message.
                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.registerSuccessful();
                        }
                    }
                });
    }

    /**
     * On success the screen is closed with killMyself. On failure only the message appears and the
     * screen stays open.
     */
    public void forgotPassword(String phone, String captcha, String password) {
        mLoginModel.forgotPassword(phone, captcha, password)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    // The raw BaseResponse type means the result is never read here; only the
                    // message and the success flag matter.
                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * Clears the four framework references after the base teardown; the two models stay assigned.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loginIM(UserInfo userInfo) {

    }

}
