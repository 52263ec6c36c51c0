/*
 * Sets the AppManager field of a LoginActivity to the given instance.
 */
package com.soltefen.login.mvp.ui.activity;

import com.jess.arms.integration.AppManager;

public final class LoginActivityInjector {
  public static void injectAppManager(LoginActivity target, AppManager appManager) {
    target.mAppManager = appManager;
  }
}
