/*
 * Backs the screen for adding a withdrawal method with two independent calls. One uploads a chosen
 * image as a base64 data URI through the common model and passes the returned URL to the view. The
 * other submits the account details through the user model. The presenter stores nothing between
 * them. Both calls are bound to the view lifecycle and send errors to the shared handler.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.ImageSubmitContract;
import com.soltefen.user.mvp.model.UserModel;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 添加提现方式
 */
@ActivityScope
public class AddWithdrawalModePresenter extends BasePresenter<IModel, ImageSubmitContract.ImageSubmitView> {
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
    public AddWithdrawalModePresenter(ImageSubmitContract.ImageSubmitView rootView) {
        super(rootView);
    }

    /**
     * 上传图片
     *
     * @param imagePath
     */
    public void uploadImageFile(String imagePath) {
        File file = new File(imagePath);
        // A missing file stops here with a message, and no request is made.
        if (!file.exists()) {
            mRootView.showMessage("文件损坏,请重新选择!");
            return;
        }
        // Takes the text after the last dot, so "/sdcard/pic.JPG" gives "JPG". A path with no dot
        // gives lastIndexOf -1, so the whole path becomes the suffix.
        String suffix = imagePath.substring(imagePath.lastIndexOf(".") + 1, imagePath.length()); //后缀
        // Builds a string such as "data:image/jpg;base64,..." with the suffix lowercased; the
        // encoding itself comes from FileUtils.
        String base64 = String.format("data:image/%s;base64,%s", suffix.toLowerCase(), FileUtils.toBase64(imagePath));
        mCommonModel.uploadBase64Image(base64)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // The message is shown on success and failure alike; only a success passes
                        // the returned image URL to the view.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.setImageUrl(response.getResult());
                        }
                    }
                });
    }


    public void addAccountWithdrawal(String bankCode, String username, String account, String collectionCode, String payPassword) {
        // All five fields go to the server as given, and nothing is validated here; on success the
        // view is told the submission is done.
        mUserModel.addAccountWithdrawal(bankCode, username, account, collectionCode, payPassword)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.submitSuccessfully();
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
