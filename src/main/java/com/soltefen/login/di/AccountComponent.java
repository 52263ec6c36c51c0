/*
 * Dagger component for the register and forgot-password screens; build() yields a component that
 * fills both activities' injected fields from AccountModule and AppComponent within activity
 * scope.
 */
package com.soltefen.login.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.login.di.module.AccountModule;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.ui.activity.ForgotPasswordActivity;
import com.soltefen.login.mvp.ui.activity.RegisterActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 注册 找回密码
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AccountModule.class)
public interface AccountComponent {
    void inject(RegisterActivity activity);

    void inject(ForgotPasswordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as RegisterContract.View for any provider in this graph that
         * requests it; set it and appComponent before build().
         */
        @BindsInstance
        AccountComponent.Builder view(RegisterContract.View view);

        AccountComponent.Builder appComponent(AppComponent appComponent);

        AccountComponent build();
    }
}
