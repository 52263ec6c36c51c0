/*
 * Wraps the LoginApi endpoints as RxJava Observables for login, third-party login, SMS codes,
 * phone binding, registration and password reset. Each method fetches the Retrofit service from
 * the repository manager held by BaseModel and passes its arguments straight through; none
 * subscribes, so no request is sent until a caller subscribes.
 */
package com.soltefen.login.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.login.mvp.model.api.LoginApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;

public class LoginModel extends BaseModel {

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No argument is validated here; account, password and both code values go to the API in the
     * order given.
     */
    public Observable<BaseResponse<String>> login(String account, String loginType, String password,
                                                  String verifycode, String captcha) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).login(
                account, loginType, password, verifycode, captcha);
    }

    /**
     * Named for login but calls the service's bindWeixin, passing the weixin string as given.
     */
    public Observable<BaseResponse<UserInfo>> wxLogin(String weixin) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).bindWeixin(weixin);
    }

    public Observable<BaseResponse<UserInfo>> qqLogin(String accessToken, String openId) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).qqLogin(accessToken, openId);
    }

    /**
     * The boolean is sent as text, so test=true goes out as "true" and false as "false"; token is
     * passed untouched and ends up as the Cookie header.
     */
    public Observable<BaseResponse> sendSms(String mobile, String verifyCode, String token, boolean test) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).sendSms(mobile, verifyCode, token, String.valueOf(test));
    }

    public Observable<BaseResponse<String>> sendBindSms(String mobile) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).sendBindSms(mobile);
    }

    public Observable<BaseResponse<UserInfo>> bindPhoneAndLogin(String mobile, String code, String inCode, String bindCode) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).
                bindPhoneAndLogin(mobile, code, inCode, bindCode);
    }

    public Observable<BaseResponse<String>> register(String mobile, String code, String password,
                                                     String payPassword, String inviteCode, String captcha) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).
                register(mobile, code, password, payPassword, inviteCode, captcha);
    }

    /**
     * Always sends "changepwd" as the event, so callers cannot pick another event for this reset.
     */
    public Observable<BaseResponse> forgotPassword(String mobile, String captcha, String password) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).
                resetPassword(mobile, captcha, password, "changepwd");
    }
}
