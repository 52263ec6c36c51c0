/*
 * Produces a UserModel from ActivityUserCommonModule. get() pulls the repository manager from the
 * provider and hands it to provideUserModel through the static proxy, which throws if the module
 * returns null. The factory holds no model of its own, so every get() builds anew.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a UserModel from ActivityUserCommonModule, taking the repository manager from its
 * provider on each call.
 */
public final class ActivityUserCommonUserModelFactory implements Factory<UserModel> {
  private final ActivityUserCommonModule module;

  private final Provider<IRepositoryManager> provider;

  public ActivityUserCommonUserModelFactory(ActivityUserCommonModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    // The order matters: the provider runs first, and its result is passed straight into the
    // module method.
    return proxyProvideUserModel(module, provider.get());
  }

  public static ActivityUserCommonUserModelFactory create(ActivityUserCommonModule module,
      Provider<IRepositoryManager> provider) {
    return new ActivityUserCommonUserModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(ActivityUserCommonModule instance,
      IRepositoryManager repositoryManager) {
    // Raises a NullPointerException with this message on a null result. The shown provideUserModel
    // returns a new object, so the check does not trip.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
