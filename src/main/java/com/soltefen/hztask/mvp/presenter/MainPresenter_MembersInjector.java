/*
 * Static setters that write each injected field of MainPresenter directly. This works because
 * those fields are package-visible and this class is in the same package.
 */
package com.soltefen.hztask.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector {
  /**
   * Each setter stores the value as given, with no null check, so a null provider result leaves
   * the field null.
   */
  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectCommonModel(MainPresenter instance, CommonModel commonModel) {
    instance.mCommonModel = commonModel;
  }
}
