/*
 * Drives the main screen. requestPermission asks for storage and fine-location permissions through
 * RxPermissions and reports denials on the view. checkVersion fetches version info through
 * CommonModel and asks the view for an update dialog when the server's version code is higher.
 * Every dependency except the view arrives by field injection after the constructor, so none of
 * them can be used inside it; onDestroy clears several of them.
 */
package com.soltefen.hztask.mvp.presenter;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.PermissionUtil;
import com.soltefen.hztask.mvp.contract.MainContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 存放主页的一些逻辑处理
 * <p>
 * ================================================
 */
@ActivityScope
public class MainPresenter extends BasePresenter<com.jess.arms.mvp.IModel, MainContract.View> {



    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    CommonModel mCommonModel;

    private RxPermissions mRxPermissions;
    /**
     * The three permissions are requested together; the failure callbacks receive the ones not
     * granted.
     */
    private String[] mPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Inject
    public MainPresenter(MainContract.View view) {
        super(view);
        // The view must be a FragmentActivity, or this cast throws ClassCastException.
        // RxPermissions takes that activity to host its permission request.
        mRxPermissions = new RxPermissions((FragmentActivity) mRootView);
    }

    public void requestPermission() {
        // Called back when all are granted, with those denied, or with those needing a trip to
        // settings.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

            }

            @Override
            public void onRequestPermissionFailure(List<String> notGranted) {
                mRootView.showMessage("Request permissions failure");
                // showMessage has already run, so a null list only skips the log line.
                if (notGranted == null) {
                    return;
                }
                LogUtils.debugInfo("onRequestPermissionFailure:" + notGranted.toString());
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // These permissions were denied with never-ask-again, so the system dialog cannot
                // be shown again and the user has to enable them in settings.
                LogUtils.debugInfo("Need to go to the settings:" + permissions.toString());
                mRootView.showMessage("Need to go to the settings");
            }
        }, mRxPermissions, mErrorHandler, mPermissions);

    }

    public void checkVersion() {
        // Errors from the request are routed by ErrorHandleSubscriber to mErrorHandler, so onNext
        // only sees emitted responses.
        mCommonModel.checkVersion()
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleVersionResponse((BaseResponse<VersionEntity>) response);
                    }

                    public void handleVersionResponse(BaseResponse<VersionEntity> response) {
                        if (response.isSuccess()) {
                            VersionEntity entity = response.getResult();
                            // Example: installed version code 5 and server code 6 shows the
                            // dialog. Equal or lower codes do nothing, and so does a response
                            // whose isSuccess is false.
                            if (AppUtils.getAppVersionCode() < entity.getVersionCode()) {
                                mRootView.showVersionUpdateDialog(entity);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
