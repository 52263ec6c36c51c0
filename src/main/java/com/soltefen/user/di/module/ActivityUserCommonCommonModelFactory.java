/*
 * Builds a CommonModel through ActivityUserCommonModule. get() asks the provider for the
 * repository manager, then calls the module's provideCommonModel through the static proxy, which
 * refuses a null result. Nothing is cached here, so repeated get() calls each produce a fresh
 * model.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Factory that builds a CommonModel from ActivityUserCommonModule, taking the repository manager from its
 * provider on each call.
 */
public final class ActivityUserCommonCommonModelFactory implements Factory<CommonModel> {
  private final ActivityUserCommonModule module;

  private final Provider<IRepositoryManager> provider;

  public ActivityUserCommonCommonModelFactory(ActivityUserCommonModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    // The manager is fetched when get() runs, not when the factory is built, so the provider only
    // has to be usable by the first get().
    return proxyProvideCommonModel(module, provider.get());
  }

  public static ActivityUserCommonCommonModelFactory create(ActivityUserCommonModule module,
      Provider<IRepositoryManager> provider) {
    return new ActivityUserCommonCommonModelFactory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(ActivityUserCommonModule instance,
      IRepositoryManager repositoryManager) {
    // The check throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
