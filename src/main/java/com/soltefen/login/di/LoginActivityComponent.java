/*
 * Declares the activity-scoped Dagger component for LoginActivity, taking app-wide services from
 * AppComponent and its models from DefaultLoginModule. Its Builder binds the view and the
 * AppComponent, and inject fills the activity's injected members.
 */
package com.soltefen.login.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.login.di.module.DefaultLoginModule;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 账号密码登录
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DefaultLoginModule.class)
public interface LoginActivityComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginActivityComponent build();
    }
}
