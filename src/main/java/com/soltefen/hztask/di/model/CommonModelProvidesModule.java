/*
 * Dagger module that builds one CommonModel per activity-scoped component from the injected
 * repository manager, so presenters in the same component share it.
 */
package com.soltefen.hztask.di.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

@Module
public class CommonModelProvidesModule {

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager){
        return new CommonModel(repositoryManager);
    }
}
