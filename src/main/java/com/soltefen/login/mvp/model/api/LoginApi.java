package com.soltefen.login.mvp.model.api;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * All calls are form-encoded POSTs; paths are relative to the Retrofit base URL.
 */
public interface LoginApi {
    /**
     * @param account    用户账号
     * @param loginType  登陆类型
     * @param password   密码
     * @param verifycode 验证码
     * @param captcha    验证码
     */
    @FormUrlEncoded
    @POST("wanlshop/user/login")
    Observable<BaseResponse<String>> login(@Field("account") String account, @Field("loginType") String loginType,
                                           @Field("password") String password, @Field("verifycode") String verifycode,
                                           @Field("captcha") String captcha);

    /**
     * 用户注册
     *
     * @param mobile      手机号
     * @param code        验证码
     * @param password    登录密码
     * @param payPassword 支付密码
     * @param inviteCode  邀请码
     */
    @FormUrlEncoded
    @POST("wanlshop/user/register")
    Observable<BaseResponse<String>> register(@Field("mobile") String mobile, @Field("code") String code,
                                           @Field("password") String password, @Field("pay_password") String payPassword,
                                           @Field("invite_code") String inviteCode, @Field("captcha") String captcha);

    /**
     * 发送短信验证码
     *
     * @param mobile     手机号
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @POST("api.php?i=1&c=entry&p=UserBean&do=Apis&m=sz_yi&op=sendcode")
    Observable<BaseResponse> sendSms(@Field("mobile") String mobile, @Field("verifycode") String verifyCode, @Header("Cookie") String token,
                                     @Field("isres") String res);

    /**
     * 绑定手机号发送验证码
     *
     * @param mobile 手机号码
     */
    @FormUrlEncoded
    @POST("api.php?i=1&c=entry&p=UserBean&do=Apis&m=sz_yi&op=sendbindcode")
    Observable<BaseResponse<String>> sendBindSms(@Field("mobile") String mobile);

    /**
     * 绑定手机号和登陆
     *
     * @param mobile   用户的手机号
     * @param code     短信验证码
     * @param inCode   邀请码
     * @param bindcode 绑定阶段的验证码
     */
    @FormUrlEncoded
    @POST("api.php?i=1&c=entry&p=UserBean&do=Apis&m=sz_yi&op=wxbind")
    Observable<BaseResponse<UserInfo>> bindPhoneAndLogin(@Field("mobile") String mobile, @Field("code") String code,
                                                         @Field("incode") String inCode, @Field("bindcode") String bindcode);

    /**
     * 微信登陆
     *
     * @param weixin 微信信息
     */
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.bind_weixin")
    @Headers("pay_type:wechatangelwap")
    Observable<BaseResponse<UserInfo>> bindWeixin(@Field("weixin") String weixin);

    /**
     * qq登陆
     *
     * @param accessToken qq 的 access_token
     * @param openId 用户openId
     */
    @FormUrlEncoded
    @POST("api.php?i=1&c=entry&p=UserBean&do=Apis&m=sz_yi&op=qqlogin")
    Observable<BaseResponse<UserInfo>> qqLogin(@Field("access_token") String accessToken, @Field("openid") String openId);

    /**
     * 重置登录密码
     * @param mobile        手机号
     * @param captcha      验证码
     * @param newPassword 密码
     * @param event 事件
     */
    @FormUrlEncoded
    @POST("wanlshop/user/resetpwd")
    Observable<BaseResponse> resetPassword(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                           @Field("newpassword") String newPassword,
                                           @Field("event") String event);
}
