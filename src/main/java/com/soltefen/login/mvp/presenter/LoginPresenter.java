/*
 * Turns LoginModel and CommonModel requests into view callbacks. Each public request subscribes to
 * a model call, casts the emitted item to BaseResponse in onNext, and branches on isSuccess in a
 * local handleResponse. Stream errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber and never reach handleResponse. A successful login writes the token into
 * the "share_data" preferences, and logout removes the same key along with the saved user info, so
 * those keys must stay in step. The @Inject fields are filled only after the constructor returns,
 * so the constructor cannot use them.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.login.mvp.contract.LoginContract;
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

/**
 * Presenter for SMS-code login, WeChat-code login, logout and the version check, reporting results
 * to a LoginContract.View.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<IModel, LoginContract.View> {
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
    public LoginPresenter(LoginContract.View view) {
        super(view);
        ARouter.getInstance().inject(this);
    }

    /**
     * The server message is shown in either case, and then exactly one of sendSmsSuccessfully or
     * sendSmsFail follows. For example, a response with isSuccess false shows its message and then
     * calls sendSmsFail.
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
     * The login type ("pwd" or "code") is the one the screen tracks.
     */
    public void login(String phone, String loginType, String password, String smsCode, String captcha) {
        // On success the result string is stored as the token before loginSuccessful runs, so the
        // view can already read it from preferences in that callback. A failed response only shows
        // its message and gets no further callback.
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
                        }
                    }
                });
    }

    /**
     * Unlike login, the message is shown only when the response fails. On success the returned
     * UserInfo is saved through UserManager and then passed to loginIM, with no message shown.
     */
    public void wxLogin(String code) {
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

    /**
     * Clears local state only: no request is sent and the view gets no callback.
     */
    public void logout() {
        //清除用户信息
        UserManager.getInstance().clearUserInfo();
        //清除本地token
        SPUtils.getInstance("share_data").remove("token");
    }

    public void loginIM(UserInfo userInfo) {

    }

    /**
     * 检查版本
     */
    public void checkVersion() {
        // Uses bindToDestroy instead of the bindToLifecycle used by the other requests. The dialog
        // appears only when the installed version code is strictly lower than the server's:
        // installed 12 against server 13 shows it, while 13 against 13 does not. A failed response
        // shows nothing.
        mCommonModel.checkVersion()
                .compose(RxUtils.bindToDestroy(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseResponse<VersionEntity>) o);
                    }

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
     * Only the four framework references are cleared; mCommonModel and mLoginModel stay set after
     * teardown.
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
