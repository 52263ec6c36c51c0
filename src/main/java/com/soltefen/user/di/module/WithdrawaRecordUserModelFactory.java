/*
 * Gives a UserModel from WithdrawaRecordModule. get() obtains the repository manager from the
 * provider, calls the module's provideUserModel through the proxy and rejects null. The factory
 * stores nothing, so every get() constructs a new model.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a UserModel from WithdrawaRecordModule, taking the repository manager from its
 * provider on each call.
 */
public final class WithdrawaRecordUserModelFactory implements Factory<UserModel> {
  private final WithdrawaRecordModule module;

  private final Provider<IRepositoryManager> provider;

  public WithdrawaRecordUserModelFactory(WithdrawaRecordModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    // The manager is resolved each time get() runs, rather than once when the factory is created.
    return proxyProvideUserModel(module, provider.get());
  }

  public static WithdrawaRecordUserModelFactory create(WithdrawaRecordModule module, Provider<IRepositoryManager> provider) {
    return new WithdrawaRecordUserModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(WithdrawaRecordModule instance, IRepositoryManager repositoryManager) {
    // Throws a NullPointerException with this message if provideUserModel returns null.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
