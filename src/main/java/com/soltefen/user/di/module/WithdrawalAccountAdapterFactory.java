/*
 * Builds the WithdrawalAccountAdapter for Dagger. get() pulls a list of BankAccount from the list
 * provider and hands it to the module's provideWithdrawalAccountAdapter, throwing when the adapter
 * is null. The provider given to create determines whether that list is shared with other
 * consumers.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.ui.fragment.WithdrawalAccountAdapter;
import com.soltefen.user.mvp.model.entity.BankAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawalAccountAdapterFactory implements Factory<WithdrawalAccountAdapter> {
  private final WithdrawalAccountModule module;

  /**
   * Read at each get(). With an unscoped WithdrawalAccountListFactory behind it, each adapter is
   * given a different new empty list.
   */
  private final Provider<List<BankAccount>> provider;

  public WithdrawalAccountAdapterFactory(WithdrawalAccountModule module,
      Provider<List<BankAccount>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WithdrawalAccountAdapter get() {
    return proxyProvideWithdrawalAccountAdapter(module, provider.get());
  }

  public static WithdrawalAccountAdapterFactory create(WithdrawalAccountModule module,
      Provider<List<BankAccount>> provider) {
    return new WithdrawalAccountAdapterFactory(module, provider);
  }

  public static WithdrawalAccountAdapter proxyProvideWithdrawalAccountAdapter(
      WithdrawalAccountModule instance, List<BankAccount> list) {
    // Raises a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideWithdrawalAccountAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
