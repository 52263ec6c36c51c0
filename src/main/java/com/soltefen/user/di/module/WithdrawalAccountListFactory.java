/*
 * Supplies the bank account list from WithdrawalAccountModule. Each get() calls
 * provideWithdrawalAccountList, which builds a new empty ArrayList, so the proxy's null check
 * never fires with that module.
 */
package com.soltefen.user.di.module;

import com.soltefen.user.mvp.model.entity.BankAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawalAccountListFactory implements Factory<List<BankAccount>> {
  private final WithdrawalAccountModule module;

  public WithdrawalAccountListFactory(WithdrawalAccountModule module) {
    this.module = module;
  }

  @Override
  public List<BankAccount> get() {
    // This factory keeps no list, so repeated calls give separate objects.
    return proxyProvideWithdrawalAccountList(module);
  }

  public static WithdrawalAccountListFactory create(WithdrawalAccountModule module) {
    return new WithdrawalAccountListFactory(module);
  }

  public static List<BankAccount> proxyProvideWithdrawalAccountList(WithdrawalAccountModule instance) {
    return Preconditions.checkNotNull(instance.provideWithdrawalAccountList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
