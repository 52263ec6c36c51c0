/*
 * Exposes the shared server calls as RxJava Observables for presenters to subscribe to. Every
 * method except uploadImage looks up the ShopService Retrofit interface through the inherited
 * mRepositoryManager and returns that interface's Observable unchanged. Arguments therefore go
 * straight into the request, and no request goes out until a caller subscribes. uploadImage first
 * packs a File into a multipart form body, then hands it to the same service.
 */
package me.jessyan.armscomponent.commonsdk.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.api.ShopService;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.BannerEntity;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonModel extends BaseModel {
    /**
     * BaseModel stores the repository manager as mRepositoryManager, which every method here uses
     * to obtain ShopService.
     */
    public CommonModel(IRepositoryManager appManager) {
        super(appManager);
    }

    //版本检测
    public Observable<BaseResponse<VersionEntity>> checkVersion() {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).getVersionUpdate();
    }

    //app信息
    public Observable<BaseResponse<AppConfigInfo>> appConfigInfo() {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).getAppVersion();
    }

    // 图片地址
    public Observable<BaseResponse<String>> getQiNiuUrl() {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).getQiniuUrl();
    }

    // 图片Token
    public Observable<BaseResponse<String>> getQiNiuToken() {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).getQiniuToken();
    }

    // 启动页图片
    public Observable<BaseResponse<List<BannerEntity>>> getStartupPageBanner() {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).getAppStart();
    }


    // 获取轮播图
    public Observable<BaseResponse<List<BannerEntity>>> getBannerUrls(long type) {
        // type is forwarded as is to getPicList, and no range is checked here.
        return mRepositoryManager.obtainRetrofitService(ShopService.class).getPicList(type);
    }

    // 发送验证码
    public Observable<BaseResponse> sendSms(String phone, String type) {
        // phone and type are forwarded without any check here, so validating them is the caller's
        // job.
        return mRepositoryManager.obtainRetrofitService(ShopService.class).sendSmsCode(phone, type);
    }


    public Observable<BaseResponse<Object>> getTargetConditionsInfo() {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).getRegisterNextMsg();
    }

    // 发送聊天申请
    public Observable<BaseResponse> sendChatMsgApply(String toHxName) {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).sendHxCode(toHxName);
    }

    // 通话申请
    public Observable<BaseResponse<Object>> callApply(String hxId, int type) {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).prepareHxMember(hxId, type);
    }
    // 验证支付密码是否正确
    public Observable<BaseResponse> checkPaymentPassword(String password) {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).checkPassword(password);
    }

    //上传图片到服务器
    public Observable<BaseResponse<String>> uploadImage(File file) {
        // Builds a FORM-type multipart body with two parts. The first is a plain field named
        // "file" whose value is the string "file-avatar". The second is the file itself under the
        // name "file-avatar", with the file's own name as its filename. The text value and the
        // second part's name must stay identical, so renaming one without the other breaks that
        // pairing.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file-avatar");
        multipartBodyBuilder.addFormDataPart("file-avatar", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));

        return mRepositoryManager.obtainRetrofitService(ShopService.class).uploadImage(multipartBodyBuilder.build());
    }

    //上传Base64图片到服务器
    public Observable<BaseResponse<String>> uploadBase64Image(String base64String) {
        return mRepositoryManager.obtainRetrofitService(ShopService.class).setAvatar(base64String);
    }
}
