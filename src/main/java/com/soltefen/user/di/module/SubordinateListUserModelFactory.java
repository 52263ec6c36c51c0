/*
 * Creates a UserModel from SubordinateListModule. get() pulls the repository manager from the
 * provider, runs provideUserModel via the static proxy and refuses null. The factory keeps no
 * model between calls, so every get() yields a new one.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a UserModel from SubordinateListModule, taking the repository manager from its
 * provider on each call.
 */
public final class SubordinateListUserModelFactory implements Factory<UserModel> {
  private final SubordinateListModule module;

  private final Provider<IRepositoryManager> provider;

  public SubordinateListUserModelFactory(SubordinateListModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    // The manager is fetched at call time, so the provider only has to be working by the first
    // get().
    return proxyProvideUserModel(module, provider.get());
  }

  public static SubordinateListUserModelFactory create(SubordinateListModule module,
      Provider<IRepositoryManager> provider) {
    return new SubordinateListUserModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(SubordinateListModule instance,
      IRepositoryManager repositoryManager) {
    // A null model from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
