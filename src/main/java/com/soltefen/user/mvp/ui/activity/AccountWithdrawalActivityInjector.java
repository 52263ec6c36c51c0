/*
 * Assigns the given WithdrawalAccountAdapter straight into an AccountWithdrawalActivity's
 * mWithdrawalAccountAdapter field. This works because both classes sit in one package.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;

public final class AccountWithdrawalActivityInjector {

  public static void injectWithdrawalAccountAdapter(AccountWithdrawalActivity instance,
      WithdrawalAccountAdapter withdrawalAccountAdapter) {
    instance.mWithdrawalAccountAdapter = withdrawalAccountAdapter;
  }
}
