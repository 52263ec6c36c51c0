package com.soltefen.hztask.di.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Binds CommonModel for activity-scoped components; one instance is shared per activity component,
 * built from the injected repository manager.
 */
@Module
public class CommonModelModule {

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager){
        return new CommonModel(repositoryManager);
    }
}
