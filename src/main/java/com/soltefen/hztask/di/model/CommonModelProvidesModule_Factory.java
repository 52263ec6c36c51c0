/*
 * Dagger factory for CommonModelProvidesModule. get reads the repository manager from its provider
 * and hands it to the module method through the static provideCommonModel, which rejects a null
 * result.
 */
package com.soltefen.hztask.di.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Factory for CommonModelProvidesModule.provideCommonModel; the repository manager is fetched fresh
 * from its provider on every get.
 */
public final class CommonModelProvidesModule_Factory implements Factory<CommonModel> {
  private final CommonModelProvidesModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommonModelProvidesModule_Factory(
      CommonModelProvidesModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    // Each call runs the module method again, so each call here yields a new CommonModel.
    return provideCommonModel(module, repositoryManagerProvider.get());
  }

  public static CommonModelProvidesModule_Factory create(
      CommonModelProvidesModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommonModelProvidesModule_Factory(module, repositoryManagerProvider);
  }

  public static CommonModel provideCommonModel(CommonModelProvidesModule instance, IRepositoryManager repositoryManager) {
    // Preconditions.checkNotNull throws a NullPointerException when the module returns null; the
    // string becomes the exception message.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
