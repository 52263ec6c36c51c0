/*
 * Builds the WithdrawaRecordAdapter for Dagger. get() fetches a list of WithdrawalRecord from the
 * list provider and passes it to the module's provideWithdrawaRecordAdapter, throwing if the
 * adapter is null. Whether that list is shared depends only on the provider passed to create.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;
import com.soltefen.user.mvp.model.entity.WithdrawalRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawaRecordAdapterFactory implements Factory<WithdrawaRecordAdapter> {
  private final WithdrawaRecordModule module;

  /**
   * Consulted on every get(). An unscoped WithdrawaRecordListFactory here gives each adapter its
   * own new empty list.
   */
  private final Provider<List<WithdrawalRecord>> provider;

  public WithdrawaRecordAdapterFactory(WithdrawaRecordModule module,
      Provider<List<WithdrawalRecord>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WithdrawaRecordAdapter get() {
    return proxyProvideWithdrawaRecordAdapter(module, provider.get());
  }

  public static WithdrawaRecordAdapterFactory create(WithdrawaRecordModule module,
      Provider<List<WithdrawalRecord>> provider) {
    return new WithdrawaRecordAdapterFactory(module, provider);
  }

  public static WithdrawaRecordAdapter proxyProvideWithdrawaRecordAdapter(
      WithdrawaRecordModule instance, List<WithdrawalRecord> list) {
    // A null adapter raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWithdrawaRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
