/*
 * Declares the activity-scoped Dagger graph for AccountWithdrawalActivity, with bindings from
 * WithdrawalAccountModule, the AppComponent dependency and the view given at build time.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.WithdrawalAccountModule;
import com.soltefen.user.mvp.contract.WithdrawalContract;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for AccountWithdrawalActivity, built through AccountWithdrawalComponentBuilder
 * (the name the screen calls), whose view setter is activity().
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithdrawalAccountModule.class)
public interface AccountWithdrawalComponent {
    void inject(AccountWithdrawalActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder activity(WithdrawalContract.WithdrawalView view);

        Builder appComponent(AppComponent appComponent);

        AccountWithdrawalComponent build();
    }
}
