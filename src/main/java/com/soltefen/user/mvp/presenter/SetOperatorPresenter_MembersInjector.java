/*
 * Assigns six dependencies onto a SetOperatorPresenter, one static method per field. Each is a
 * plain field write with no check, so passing null leaves the field null and a second call
 * replaces the earlier value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static methods only; the presenter fields written here must be visible within this package for
 * the code to compile.
 */
public final class SetOperatorPresenter_MembersInjector {
  public static void injectErrorHandler(SetOperatorPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(SetOperatorPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(SetOperatorPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(SetOperatorPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Besides UserModel, this presenter also receives a CommonModel, which
   * SetOperatorPresenter_Factory supplies right after the AppManager.
   */
  public static void injectCommonModel(SetOperatorPresenter instance, CommonModel mCommonModel) {
    instance.mCommonModel = mCommonModel;
  }

  public static void injectUserModel(SetOperatorPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }
}
