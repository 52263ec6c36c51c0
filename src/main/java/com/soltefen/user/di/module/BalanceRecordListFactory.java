/*
 * Hands out the balance record list from BalanceRecordModule. Each get() calls
 * provideBalanceRecordList, which returns a new empty ArrayList, so the proxy's null check cannot
 * fail with that module.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.BalanceRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BalanceRecordListFactory implements Factory<List<BalanceRecord>> {
  private final BalanceRecordModule module;

  public BalanceRecordListFactory(BalanceRecordModule module) {
    this.module = module;
  }

  @Override
  public List<BalanceRecord> get() {
    // No caching happens here, so two calls return two distinct lists.
    return proxyProvideBalanceRecordList(module);
  }

  public static BalanceRecordListFactory create(BalanceRecordModule module) {
    return new BalanceRecordListFactory(module);
  }

  public static List<BalanceRecord> proxyProvideBalanceRecordList(BalanceRecordModule instance) {
    return Preconditions.checkNotNull(instance.provideBalanceRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
