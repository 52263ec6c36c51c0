package com.soltefen.login.mvp.ui.activity;

import com.jess.arms.integration.AppManager;

public final class NewLoginActivityInjector {
  public static void injectAppManager(NewLoginActivity target, AppManager appManager) {
    target.mAppManager = appManager;
  }
}
