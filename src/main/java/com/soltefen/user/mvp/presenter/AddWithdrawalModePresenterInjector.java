/*
 * Assigns each dependency straight to the matching field of an AddWithdrawalModePresenter, with
 * one static method per field. AddWithdrawalModePresenterFactory calls all six right after
 * construction. The fields are written directly, so they must stay reachable from this package.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddWithdrawalModePresenterInjector {
  public static void injectErrorHandler(AddWithdrawalModePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(AddWithdrawalModePresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(AddWithdrawalModePresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(AddWithdrawalModePresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Fills the CommonModel field, the one dependency this presenter has beyond the set shared with
   * AccountWithdrawalPresenter.
   */
  public static void injectCommonModel(AddWithdrawalModePresenter instance,
      CommonModel mCommonModel) {
    instance.mCommonModel = mCommonModel;
  }

  /**
   * Stores the model as given, so passing null leaves the field null.
   */
  public static void injectUserModel(AddWithdrawalModePresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }
}
