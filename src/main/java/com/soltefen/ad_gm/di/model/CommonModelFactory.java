/*
 * Factory that produces CommonModel instances from CommonModelModule. get takes a repository
 * manager from the provider on each call and passes it to the module. provideCommonModel rejects a
 * null result, so a null CommonModel never leaves this factory.
 */
package com.soltefen.ad_gm.di.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

public final class CommonModelFactory implements Factory<CommonModel> {

    private final CommonModelModule module;
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CommonModelFactory(CommonModelModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public CommonModel get() {
        // The provider is asked on every get, and this class caches nothing.
        return provideCommonModel(module, repositoryManagerProvider.get());
    }

    public static CommonModelFactory create(CommonModelModule module, Provider<IRepositoryManager> repositoryManagerProvider) {
        return new CommonModelFactory(module, repositoryManagerProvider);
    }

    public static CommonModel provideCommonModel(CommonModelModule module, IRepositoryManager repositoryManager) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideCommonModel(repositoryManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
