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
    public CommonModel provideCommonModel(IRepositoryManager appManager) {
        // One CommonModel per activity scope, built on the shared app manager.
        return new CommonModel(appManager);
    }

}
