package com.soltefen.hztask.di.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Dagger-style factory for CommonModelModule.provideCommonModel; the h dependency is pulled from
 * its provider on each get call.
 */
public final class CommonModelModule_ProvideFactory implements Factory<CommonModel> {
  private final CommonModelModule module;

  private final Provider<IRepositoryManager> appManagerProvider;

  public CommonModelModule_ProvideFactory(
      CommonModelModule module, Provider<IRepositoryManager> appManagerProvider) {
    this.module = module;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommonModel get() {
    // Reads appManagerProvider at call time, so the h instance used is whatever the provider
    // returns now, not at construction.
    return provideCommonModel(module, appManagerProvider.get());
  }

  public static CommonModelModule_ProvideFactory create(
      CommonModelModule module, Provider<IRepositoryManager> appManagerProvider) {
    return new CommonModelModule_ProvideFactory(module, appManagerProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, since the provides method is
   * not marked nullable.
   */
  public static CommonModel provideCommonModel(CommonModelModule instance, IRepositoryManager appManager) {
    return Preconditions.checkNotNull(instance.provideCommonModel(appManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
