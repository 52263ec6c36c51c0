/*
 * Declares the activity-scoped Dagger graph for AddWithdrawalModeActivity, with bindings from
 * CommonUserModelsModule, the AppComponent dependency and the view given at build time.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.CommonUserModelsModule;
import com.soltefen.user.mvp.contract.ImageSubmitContract;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for AddWithdrawalModeActivity, built through AddWithdrawalModeComponentBuilder
 * (the name the screen calls), whose view setter is activity().
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommonUserModelsModule.class)
public interface AddWithdrawalModeComponent {
    void inject(AddWithdrawalModeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder activity(ImageSubmitContract.ImageSubmitView view);

        Builder appComponent(AppComponent appComponent);

        AddWithdrawalModeComponent build();
    }
}
