/*
 * Supplies CommonModel and LoginModel for LoginActivityComponent, each built from the
 * IRepositoryManager taken from AppComponent. With @ActivityScope, a component makes each model
 * once and reuses it for every request.
 */
package com.soltefen.login.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;

/**
 * The models of LoginActivity (LoginActivityComponent), one of each per component.
 */
@Module
public class DefaultLoginModule {

    @ActivityScope
    @Provides
    public CommonModel provideCommonModel(IRepositoryManager repositoryManager) {
        return new CommonModel(repositoryManager);
    }

    @ActivityScope
    @Provides
    public LoginModel provideLoginModel(IRepositoryManager repositoryManager) {
        return new LoginModel(repositoryManager);
    }
}
