/*
 * Creates a UserModel from CommonUserModelsModule. get() obtains the repository manager from the
 * provider and passes it to provideUserModel via the static proxy, which refuses null. Because no
 * instance is kept, every get() yields a new model.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a UserModel from CommonUserModelsModule, taking the repository manager from its
 * provider on each call.
 */
public final class CommonUserModelsUserModelFactory implements Factory<UserModel> {
  private final CommonUserModelsModule module;

  private final Provider<IRepositoryManager> provider;

  public CommonUserModelsUserModelFactory(CommonUserModelsModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    // The provider runs first, and its manager goes straight into the module call.
    return proxyProvideUserModel(module, provider.get());
  }

  public static CommonUserModelsUserModelFactory create(CommonUserModelsModule module,
      Provider<IRepositoryManager> provider) {
    return new CommonUserModelsUserModelFactory(module, provider);
  }

  public static UserModel proxyProvideUserModel(CommonUserModelsModule instance,
      IRepositoryManager repositoryManager) {
    // A null return from the module produces a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
