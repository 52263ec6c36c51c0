package com.soltefen.hztask.di.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Dagger-style factory for CommonModelModule.provideCommonModel; the repository manager is pulled
 * from its provider on each get call.
 */
public final class CommonModelModule_ProvideFactory implements Factory<CommonModel> {
  private final CommonModelModule module;

  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommonModelModule_ProvideFactory(
      CommonModelModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
    this.module = module;
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommonModel get() {
    // Reads repositoryManagerProvider at call time, so the repository manager used is whatever the
    // provider returns now, not at construction.
    return provideCommonModel(module, repositoryManagerProvider.get());
  }

  public static CommonModelModule_ProvideFactory create(
      CommonModelModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommonModelModule_ProvideFactory(module, repositoryManagerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, since the provides method is
   * not marked nullable.
   */
  public static CommonModel provideCommonModel(CommonModelModule instance, IRepositoryManager repositoryManager) {
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
