/*
 * Sets the user's operator after SMS verification. sendSms requests a code through the common
 * model, and setOperator submits the operator with that code through the user model, closing the
 * screen on success. Both calls are bound to the view lifecycle and send errors to the shared
 * handler. The presenter keeps no state between the two calls; the view supplies the code.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.SmsVerifyContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 设置线路员
 */
@ActivityScope
public class SetOperatorPresenter extends BasePresenter<IModel, SmsVerifyContract.SmsVerifyView> {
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
    public SetOperatorPresenter(SmsVerifyContract.SmsVerifyView rootView) {
        super(rootView);
    }

    public void sendSms(String phoneNum, String type) {
        mCommonModel.sendSms(phoneNum, type)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The message is shown either way. sendSmsFail is called only for a reply
                        // that reports failure, while stream errors go to the handler alone.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.sendSmsSuccessfully();
                        } else {
                            mRootView.sendSmsFail();
                        }
                    }
                });

    }


    public void setOperator(String operator, String smsCode) {
        // operator and smsCode are sent as given, and no check is made here.
        mUserModel.setOperator(operator, smsCode)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            // The screen closes only on a successful reply; after a failure it
                            // stays open and shows only the server's message.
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
