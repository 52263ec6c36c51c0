/*
 * Assigns dependencies directly into a new BalanceRecordPresenter's fields, with one static method
 * per field. BalanceRecordPresenterFactory calls all six right after construction. Because these
 * methods write the fields directly, the presenter must keep them accessible within this package.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceRecordPresenterInjector {
  /**
   * Stores the given handler without checking it, so null is kept as null.
   */
  public static void injectErrorHandler(BalanceRecordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(BalanceRecordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(BalanceRecordPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(BalanceRecordPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectUserModel(BalanceRecordPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  /**
   * Hands the presenter the adapter instance it will fill, as supplied by the factory's adapter
   * provider.
   */
  public static void injectAdapter(BalanceRecordPresenter instance,
      BalanceRecordAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
