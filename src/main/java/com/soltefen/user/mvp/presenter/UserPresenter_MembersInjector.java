/*
 * Assigns six dependencies onto a UserPresenter through static one-line setters. None checks for
 * null, and calling one again overwrites the field it set before.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A holder of static methods only. The UserPresenter fields it writes must be visible within this
 * package for these assignments to compile.
 */
public final class UserPresenter_MembersInjector {
  public static void injectErrorHandler(UserPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(UserPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(UserPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(UserPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectUserModel(UserPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  /**
   * Sets the CommonModel that UserPresenter_Factory passes last.
   */
  public static void injectCommonModel(UserPresenter instance, CommonModel mCommonModel) {
    instance.mCommonModel = mCommonModel;
  }
}
