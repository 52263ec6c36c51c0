/*
 * Sets the AppManager field of a NewLoginActivity, as NewLoginActivityInjector also does.
 */
package com.soltefen.login.mvp.ui.activity;

import com.jess.arms.integration.AppManager;

public final class AccountLoginActivityInjector {
  public static void injectAppManager(NewLoginActivity target, AppManager appManager) {
    target.mAppManager = appManager;
  }
}
