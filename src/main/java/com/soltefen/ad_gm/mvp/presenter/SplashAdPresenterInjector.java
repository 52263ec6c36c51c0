/*
 * Static setters that fill each injectable field of a SplashAdPresenter after construction.
 * SplashAdPresenter_Factory calls all five in turn right after the constructor. Each writes the
 * field directly with no check, so passing null leaves that field null.
 */
package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashAdPresenterInjector {
  public static void injectErrorHandler(SplashAdPresenter instance, RxErrorHandler handler) {
    instance.mErrorHandler = handler;
  }

  public static void injectApplication(SplashAdPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(SplashAdPresenter instance, ImageLoader loader) {
    instance.mImageLoader = loader;
  }

  public static void injectAppManager(SplashAdPresenter instance, AppManager manager) {
    instance.mAppManager = manager;
  }

  public static void injectCommonModel(SplashAdPresenter instance, CommonModel model) {
    instance.mCommonModel = model;
  }

}
