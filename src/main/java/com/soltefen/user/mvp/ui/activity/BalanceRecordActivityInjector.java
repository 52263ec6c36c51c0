/*
 * Sets a BalanceRecordActivity's mAdapter field directly to the given BalanceRecordAdapter, with
 * no checks.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

public final class BalanceRecordActivityInjector {

  public static void injectAdapter(BalanceRecordActivity instance, BalanceRecordAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
