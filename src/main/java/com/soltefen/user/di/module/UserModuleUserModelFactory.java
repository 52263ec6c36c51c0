/*
 * Yields a UserModel from UserModule. Each get() takes the repository manager from the provider
 * and passes it to provideUserModel through the proxy, which throws on null. The factory caches
 * nothing, so repeated get() calls build separate models.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a UserModel from UserModule, taking the repository manager from its provider on each
 * call.
 */
public final class UserModuleUserModelFactory implements Factory<UserModel> {
  private final UserModule module;

  private final Provider<IRepositoryManager> provider;

  public UserModuleUserModelFactory(UserModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    // The provider runs before the module method, and its result is the method's only input.
    return proxyProvideUserModel(module, provider.get());
  }

  public static UserModuleUserModelFactory create(UserModule module,
      Provider<IRepositoryManager> provider) {
    return new UserModuleUserModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(UserModule instance, IRepositoryManager repositoryManager) {
    // Throws a NullPointerException with this message if UserModule returns null.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
