/*
 * Supplies a CommonModel for Dagger from an ActivityCommonUserModule. Each get() takes a
 * repository manager from the provider, passes it to the module's provideCommonModel and rejects a
 * null result. The factory stores no built model, so every call runs the module method again.
 */
package com.soltefen.user.di.module;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Factory that builds a CommonModel from ActivityCommonUserModule, taking the repository manager from its
 * provider on each call.
 */
public final class ActivityCommonModelFactory implements Factory<CommonModel> {
  private final ActivityCommonUserModule module;

  private final Provider<IRepositoryManager> provider;

  public ActivityCommonModelFactory(ActivityCommonUserModule module,
      Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    return proxyProvideCommonModel(module, provider.get());
  }

  public static ActivityCommonModelFactory create(ActivityCommonUserModule module,
      Provider<IRepositoryManager> provider) {
    return new ActivityCommonModelFactory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(ActivityCommonUserModule instance,
      IRepositoryManager repositoryManager) {
    // A null result throws a NullPointerException with this message. provideCommonModel in the
    // shown module returns a new object, so the check does not fire with it.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
