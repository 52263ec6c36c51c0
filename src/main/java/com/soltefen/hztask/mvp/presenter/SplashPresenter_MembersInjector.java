/*
 * Static setters that assign SplashPresenter's injected fields directly. This works because those
 * fields have package access and this class is in the same package.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector {
  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(SplashPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(SplashPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * SplashPresenter_Factory.get calls this last. getAppConfigInfo uses this field, so the
   * presenter must be fully injected before that call.
   */
  public static void injectCommonModel(SplashPresenter instance, CommonModel commonModel) {
    instance.mCommonModel = commonModel;
  }
}
