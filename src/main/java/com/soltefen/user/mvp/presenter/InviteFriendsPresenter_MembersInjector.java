/*
 * Sets five dependencies on an InviteFriendsPresenter by assigning its fields directly, with one
 * static method per field. Each call overwrites the field with whatever value is passed, null
 * included, and does nothing else.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only static methods, so it needs no instance. The presenter fields it writes must stay
 * visible to this package for these assignments to compile.
 */
public final class InviteFriendsPresenter_MembersInjector {
  public static void injectErrorHandler(InviteFriendsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(InviteFriendsPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(InviteFriendsPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(InviteFriendsPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectUserModel(InviteFriendsPresenter instance, UserModel mUserModel) {
    instance.mUserModel = mUserModel;
  }
}
