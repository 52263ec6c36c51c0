/*
 * Fills WithdrawalRecordActivity's package-visible mAdapter field with the given adapter, which
 * initRecyclerView later configures and attaches.
 */
package com.soltefen.user.mvp.ui.activity;

import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

public final class WithdrawalRecordActivityInjector {

  public static void injectAdapter(WithdrawalRecordActivity instance, WithdrawaRecordAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
