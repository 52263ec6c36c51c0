/*
 * Declares the Dagger component that injects SplashAdActivity at activity scope, fed by the
 * app-wide AppComponent and CommonModelModule. Its builder requires the splash view and the
 * AppComponent before build.
 */
package com.soltefen.ad_gm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.ad_gm.di.model.CommonModelModule;
import com.soltefen.ad_gm.mvp.contract.SplashAdContract;
import com.soltefen.ad_gm.mvp.ui.activity.SplashAdActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommonModelModule.class)
public interface AdComponent {
    void inject(SplashAdActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SplashAdContract.SplashAdView view);

        Builder appComponent(AppComponent appComponent);

        AdComponent build();
    }
}
