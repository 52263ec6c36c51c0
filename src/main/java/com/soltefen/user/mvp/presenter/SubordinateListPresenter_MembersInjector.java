/*
 * Writes six dependencies into a SubordinateListPresenter, one static method per field. Each
 * method is a single assignment with no null check, so a later call simply replaces what an
 * earlier one set.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static methods only; the presenter fields assigned here must be visible within this package for
 * the code to compile.
 */
public final class SubordinateListPresenter_MembersInjector {
  public static void injectErrorHandler(SubordinateListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(SubordinateListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(SubordinateListPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(SubordinateListPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectUserModel(SubordinateListPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }

  /**
   * Sets the list adapter field; the same adapter object stays on the presenter until this is
   * called again.
   */
  public static void injectAdapter(SubordinateListPresenter instance,
      SubordinateListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
