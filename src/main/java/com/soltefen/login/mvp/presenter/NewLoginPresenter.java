/*
 * Drives an AccountContract.View through SMS sending, login, WeChat login, registration, password
 * reset, logout and the version check. Every request follows the same path: a LoginModel or
 * CommonModel call is subscribed with ErrorHandleSubscriber, the emitted item is cast to
 * BaseResponse, and a local handleResponse branches on isSuccess. Stream errors go to
 * mErrorHandler instead. Both login and registration store the result string under "token" in the
 * "share_data" preferences, the key that logout removes. The injected fields are filled only after
 * the constructor returns.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.login.mvp.contract.AccountContract;
import com.soltefen.login.mvp.model.LoginModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NewLoginPresenter extends BasePresenter<IModel, AccountContract.View> {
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

    /**
     * Unlike LoginPresenter, no ARouter injection runs here; the constructor only hands the view
     * to the base class.
     */
    @Inject
    public NewLoginPresenter(AccountContract.View view) {
        super(view);
    }

    /**
     * The message is shown first on every response, so sendSmsSuccessfully or sendSmsFail always
     * follows it.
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

    /**
     * Unlike LoginPresenter, a failed response also calls loginFail on the view.
     */
    public void login(String phone, String loginType, String password, String smsCode, String captcha) {
        // Success stores the token before loginSuccessful runs, so the view can read it inside
        // that callback.
        mLoginModel.login(phone, loginType, password, smsCode, captcha)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            SPUtils.getInstance("share_data").put("token", response.getResult());
                            mRootView.loginSuccessful();
                        }else {
                            mRootView.loginFail();
                        }
                    }
                });
    }

    public void wxLogin(String code) {
        // Only a failed response shows its message. A successful one saves the returned UserInfo
        // with UserManager and then hands the same object to loginIM.
        mLoginModel.wxLogin(code)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<UserInfo> response) {
                        if (response.isSuccess()) {
                            UserInfo userInfo = response.getResult();
                            UserManager.getInstance().saveUserInfo(userInfo);
                            loginIM(response.getResult());
                        }else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void loginIM(UserInfo userInfo) {
    }

    /**
     * The pay password is forwarded to the model here, while RegisterPresenter sends an empty one.
     */
    public void register(String phone, String code, String password, String payPassword, String inviteCode, String captcha) {
        // Success writes the returned string to the same "token" key that login uses, before
        // registerSuccessful runs. A failed response only shows its message.
        mLoginModel.register(phone, code, password, payPassword, inviteCode, captcha)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            SPUtils.getInstance("share_data").put("token", response.getResult());
                            mRootView.registerSuccessful();
                        }
                    }
                });
    }

    public void forgotPassword(String phone, String captcha, String password) {
        // On success the screen is closed with killMyself after the message is shown. Nothing is
        // stored locally, and a failure gets no callback beyond the message.
        mLoginModel.forgotPassword(phone, captcha, password)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * Clears local state only: no request is sent and the view gets no callback.
     */
    public void logout() {
        //清除用户信息
        UserManager.getInstance().clearUserInfo();
        //清除本地token
        SPUtils.getInstance("share_data").remove("token");
    }

    /**
     * 检查版本
     */
    public void checkVersion() {
        // Uses bindToDestroy instead of bindToLifecycle. The update dialog appears only for a
        // strictly lower installed version code: installed 20 against server 21 shows it, while 21
        // against 21 does not. Failed responses are ignored.
        mCommonModel.checkVersion()
                .compose(RxUtils.bindToDestroy(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<VersionEntity>) o);
                    }

                    // The result is read without a null check, so a successful response must carry
                    // a VersionEntity.
                    public void handleResponse(BaseResponse<VersionEntity> response) {
                        if (response.isSuccess()) {
                            VersionEntity data = response.getResult();
                            int versionCode = AppUtils.getAppVersionCode();
                            if (versionCode < data.getVersionCode()) {
                                mRootView.showVersionUpdateDialog(data);
                            }
                        }
                    }
                });
    }

    /**
     * Only the four framework references are cleared; mCommonModel and mLoginModel remain set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
