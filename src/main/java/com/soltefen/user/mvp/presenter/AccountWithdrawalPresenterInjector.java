/*
 * Writes dependencies straight into the fields of a newly built AccountWithdrawalPresenter, with
 * one static method per field. AccountWithdrawalPresenterFactory calls these right after
 * construction. Because they assign the fields directly, those fields must stay visible within
 * this package.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountWithdrawalPresenterInjector {
  /**
   * Stores the handler without any check, so a null value is kept as null.
   */
  public static void injectErrorHandler(AccountWithdrawalPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(AccountWithdrawalPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(AccountWithdrawalPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(AccountWithdrawalPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectUserModel(AccountWithdrawalPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }
}
