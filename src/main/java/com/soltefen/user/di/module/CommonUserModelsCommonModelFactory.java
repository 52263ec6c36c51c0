/*
 * Yields a CommonModel from CommonUserModelsModule. Each get() asks the provider for a repository
 * manager, feeds it to the module's provideCommonModel through the proxy and rejects null. No
 * model is stored between calls, so each get() runs the module method again.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Factory that builds a CommonModel from CommonUserModelsModule, taking the repository manager from its
 * provider on each call.
 */
public final class CommonUserModelsCommonModelFactory implements Factory<CommonModel> {
  private final CommonUserModelsModule module;

  private final Provider<IRepositoryManager> provider;

  public CommonUserModelsCommonModelFactory(CommonUserModelsModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    // The provider must be callable when get() runs; the factory itself only keeps references to
    // it and the module.
    return proxyProvideCommonModel(module, provider.get());
  }

  public static CommonUserModelsCommonModelFactory create(CommonUserModelsModule module,
      Provider<IRepositoryManager> provider) {
    return new CommonUserModelsCommonModelFactory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(CommonUserModelsModule instance,
      IRepositoryManager repositoryManager) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
