/*
 * Declares the app's shared Retrofit endpoints: update and version checks, banner and start
 * images, SMS and hx verification codes, hx member preparation, image upload, password check,
 * avatar, post-registration message, and the qiniu URL and token. Paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates this service. Some are
 * query-string routes and others are plain paths. Each call returns an Observable of BaseResponse,
 * typed by the payload it expects in data.
 */
package me.jessyan.armscomponent.commonsdk.api;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.BannerEntity;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ShopService {

    //版本检测
    @GET("auction/version/update")
    Observable<BaseResponse<VersionEntity>> getVersionUpdate();


    //公用接口获取图片列表
    @FormUrlEncoded
    @POST("api.php?i=85&c=entry&do=api_other&m=weisrc_dish&op=piclist")
    Observable<BaseResponse<List<BannerEntity>>> getPicList(@Field("pid") long pid);

    //发送环信验证码
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.sendwen")
    Observable<BaseResponse> sendHxCode(@Field("hx_id") String hxId);

    //准备注册环信号
    @FormUrlEncoded
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.prepare")
    Observable<BaseResponse<Object>> prepareHxMember(@Field("hx_id") String hxId, @Field("type") int type);



    //发送短信验证码
    @FormUrlEncoded
    @POST("wanlshop/sms/send")
    Observable<BaseResponse> sendSmsCode(@Field("mobile") String mobile, @Field("event") String event);

    //上传图片
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=util.uploader")
    Observable<BaseResponse<String>> uploadImage(@Body RequestBody body);

    //获取app首次启动页面
    @POST("api.php?i=1&s=Other/appstart")
    Observable<BaseResponse<List<BannerEntity>>> getAppStart();

    //获取app版本信息
    @POST("auction/version/app")
    Observable<BaseResponse<AppConfigInfo>> getAppVersion();

    //校验密码
    @FormUrlEncoded
    @POST("index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=newPort.member.updpwd.checkpwd")
    Observable<BaseResponse> checkPassword(@Field("pwd") String pwd);


    /**
     * ======================== 个人中心  ========================
     */
    //设置头像
    @FormUrlEncoded
    @POST("index/set_avatar")
    Observable<BaseResponse<String>> setAvatar(@Field("img") String img);

    /**
     * ======================== 登录注册  ========================
     */
    //获取注册成功下一步
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.account.register_next_msg")
    Observable<BaseResponse<Object>> getRegisterNextMsg();



    //获取七牛地址
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.other.getqiniuurl")
    Observable<BaseResponse<String>> getQiniuUrl();
    //获取七牛token
    @POST("api.php?i=96&c=entry&m=wx_shop&do=mobile&r=mulan.member.qiniuyun")
    Observable<BaseResponse<String>> getQiniuToken();


}
