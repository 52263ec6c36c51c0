/*
 * Dagger component for the new login screen, built from an AccountContract.View instance and the
 * AppComponent; inject fills NewLoginActivity's fields from NewLoginModule in activity scope.
 */
package com.soltefen.login.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.login.di.module.NewLoginModule;
import com.soltefen.login.mvp.contract.AccountContract;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewLoginModule.class)
public interface NewLoginComponent {
    void inject(NewLoginActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(AccountContract.View view);

        /**
         * Required, since the component depends on AppComponent; build() rejects a missing one.
         */
        Builder appComponent(AppComponent appComponent);

        NewLoginComponent build();
    }
}
