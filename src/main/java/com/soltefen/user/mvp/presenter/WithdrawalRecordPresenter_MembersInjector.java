/*
 * Writes six dependencies into a WithdrawalRecordPresenter, one static method per field. Each is a
 * single assignment with no null check, so null is stored as given and a repeat call replaces the
 * earlier value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds static methods only; the presenter fields it assigns must be visible within this package
 * for the code to compile.
 */
public final class WithdrawalRecordPresenter_MembersInjector {
  public static void injectErrorHandler(WithdrawalRecordPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(WithdrawalRecordPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(WithdrawalRecordPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(WithdrawalRecordPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectUserModel(WithdrawalRecordPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  /**
   * Sets the adapter field last in the factory's sequence; the object stays on the presenter until
   * this is called again.
   */
  public static void injectAdapter(WithdrawalRecordPresenter instance,
      WithdrawaRecordAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
