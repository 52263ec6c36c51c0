/*
 * Supplies CommonModel to Dagger by calling AccountModule.provideCommonModel with an
 * IRepositoryManager taken from the stored provider. The constructor and create() only store their
 * arguments; each get() fetches the repository manager again and calls the module anew, going
 * through the static proxy that holds the null check.
 */
package com.soltefen.login.di.module;

import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCommonModelFactory implements Factory<CommonModel> {
  private final AccountModule module;

  private final Provider<IRepositoryManager> provider;

  public AccountCommonModelFactory(AccountModule module, Provider<IRepositoryManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommonModel get() {
    return provideCommonModel();
  }

  public CommonModel provideCommonModel() {
    return proxyProvideCommonModel(module, provider.get());
  }

  public static AccountCommonModelFactory create(AccountModule module,
      Provider<IRepositoryManager> provider) {
    return new AccountCommonModelFactory(module, provider);
  }

  public static CommonModel proxyProvideCommonModel(AccountModule instance, IRepositoryManager repositoryManager) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // rather than letting null reach an injection site.
    return Preconditions.checkNotNull(instance.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
