/*
 * Hands out the withdrawal record list from WithdrawaRecordModule. Each get() calls
 * provideWithdrawaRecordList, which returns a new empty ArrayList, so the proxy's null check does
 * not fail with that module.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.WithdrawalRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawaRecordListFactory implements Factory<List<WithdrawalRecord>> {
  private final WithdrawaRecordModule module;

  public WithdrawaRecordListFactory(WithdrawaRecordModule module) {
    this.module = module;
  }

  @Override
  public List<WithdrawalRecord> get() {
    // No instance is kept, so each call returns a distinct list.
    return proxyProvideWithdrawaRecordList(module);
  }

  public static WithdrawaRecordListFactory create(WithdrawaRecordModule module) {
    return new WithdrawaRecordListFactory(module);
  }

  public static List<WithdrawalRecord> proxyProvideWithdrawaRecordList(WithdrawaRecordModule instance) {
    return Preconditions.checkNotNull(instance.provideWithdrawaRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
