/*
 * Declares the activity-scoped graph for SplashActivity. It depends on AppComponent for app-wide
 * objects and adds CommonModelProvidesModule. Its Builder binds the view as an instance, so build
 * fails unless both the view and appComponent are supplied before inject is used.
 */
package com.soltefen.hztask.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.hztask.di.model.CommonModelProvidesModule;
import com.soltefen.hztask.mvp.contract.SplashContract;
import com.soltefen.hztask.mvp.ui.activity.SplashActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommonModelProvidesModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
