package com.soltefen.ad_gm.di.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * Dagger module that supplies the CommonModel for an activity-scoped component.
 */
@Module
public class CommonModelModule {

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        // One CommonModel per activity scope, built on the shared repository manager.
        return new CommonModel(repositoryManager);
    }

}
