/*
 * Produces LoginModel from DefaultLoginModule for Dagger. get() and provideLoginModel() both end
 * in the static proxy, which receives the module plus an IRepositoryManager obtained from the
 * provider at that moment, so a fresh module call happens per request.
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
public final class DefaultLoginModelFactory implements Factory<LoginModel> {
  private final DefaultLoginModule module;

  private final Provider<IRepositoryManager> provider;

  public DefaultLoginModelFactory(DefaultLoginModule module, Provider<IRepositoryManager> provider) {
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

  // Same result as the constructor; both merely keep the references for later get() calls.
  public static DefaultLoginModelFactory create(DefaultLoginModule module,
      Provider<IRepositoryManager> provider) {
    return new DefaultLoginModelFactory(module, provider);
  }

  public static LoginModel proxyProvideLoginModel(DefaultLoginModule instance,
      IRepositoryManager repositoryManager) {
    // A null from provideLoginModel fails fast here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideLoginModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
