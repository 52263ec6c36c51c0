/*
 * Builds the BalanceRecordAdapter for Dagger. get() takes a list of BalanceRecord from the list
 * provider and passes it to the module's provideBalanceRecordAdapter, refusing a null adapter.
 * Which list object the adapter receives depends on the provider given to create.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.BalanceRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BalanceRecordAdapterFactory implements Factory<BalanceRecordAdapter> {
  private final BalanceRecordModule module;

  /**
   * Read on each get(). If this is a bare BalanceRecordListFactory, every adapter is handed its
   * own new empty list.
   */
  private final Provider<List<BalanceRecord>> provider;

  public BalanceRecordAdapterFactory(BalanceRecordModule module,
      Provider<List<BalanceRecord>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BalanceRecordAdapter get() {
    return proxyProvideBalanceRecordAdapter(module, provider.get());
  }

  public static BalanceRecordAdapterFactory create(BalanceRecordModule module,
                                                   Provider<List<BalanceRecord>> provider) {
    return new BalanceRecordAdapterFactory(module, provider);
  }

  public static BalanceRecordAdapter proxyProvideBalanceRecordAdapter(
      BalanceRecordModule instance, List<BalanceRecord> list) {
    // A null adapter triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBalanceRecordAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
