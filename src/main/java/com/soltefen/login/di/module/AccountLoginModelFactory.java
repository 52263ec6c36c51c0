/*
 * Builds LoginModel for Dagger from AccountModule.provideLoginModel, feeding it the
 * IRepositoryManager that the held provider returns at call time. Nothing is created at
 * construction; get() delegates to provideLoginModel(), which delegates to the static proxy, so
 * every request calls the module once more.
 */
package com.soltefen.login.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountLoginModelFactory implements Factory<LoginModel> {
  private final AccountModule module;

  private final Provider<IRepositoryManager> provider;

  public AccountLoginModelFactory(AccountModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LoginModel get() {
    return provideLoginModel();
  }

  public LoginModel provideLoginModel() {
    return proxyProvideLoginModel(module, provider.get());
  }

  public static AccountLoginModelFactory create(AccountModule module,
      Provider<IRepositoryManager> provider) {
    return new AccountLoginModelFactory(module, provider);
  }

  public static LoginModel proxyProvideLoginModel(AccountModule instance, IRepositoryManager repositoryManager) {
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLoginModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
