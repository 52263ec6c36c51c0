package com.soltefen.ad_gm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashAdPresenterInjector {
  public static void injectErrorHandler(SplashAdPresenter mPresenter, RxErrorHandler handler) {
    mPresenter.mErrorHandler = handler;
  }

  public static void injectApplication(SplashAdPresenter mPresenter, Application application) {
    mPresenter.mApplication = application;
  }

  public static void injectImageLoader(SplashAdPresenter mPresenter, ImageLoader loader) {
    mPresenter.mImageLoader = loader;
  }

  public static void injectAppManager(SplashAdPresenter mPresenter, AppManager manager) {
    mPresenter.mAppManager = manager;
  }

  public static void injectCommonModel(SplashAdPresenter mPresenter, CommonModel model) {
    mPresenter.mCommonModel = model;
  }

}
