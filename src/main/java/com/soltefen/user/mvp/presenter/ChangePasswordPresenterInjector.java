/*
 * Sets the dependencies of a newly constructed ChangePasswordPresenter by writing its fields
 * directly, with one static method per field. The methods are declared in a different order from
 * the one ChangePasswordPresenterFactory calls them in, which has no effect because each touches
 * only its own field.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenterInjector {
  public static void injectApplication(ChangePasswordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Gives the presenter CommonModel in addition to UserModel, stored as passed with no null check.
   */
  public static void injectCommonModel(ChangePasswordPresenter instance, CommonModel mCommonModel) {
    instance.mCommonModel = mCommonModel;
  }

  public static void injectErrorHandler(ChangePasswordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectUserModel(ChangePasswordPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  public static void injectImageLoader(ChangePasswordPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Assigns the app manager as given, so a null argument leaves the field null.
   */
  public static void injectAppManager(ChangePasswordPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
