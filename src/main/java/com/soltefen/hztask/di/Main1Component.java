/*
 * Declares the activity-scoped graph for Main1Activity. It depends on AppComponent for app-wide
 * objects and adds CommonModelModule. Its Builder binds the view as an instance, so build fails
 * unless both the view and appComponent are supplied.
 */
package com.soltefen.hztask.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.hztask.di.model.CommonModelModule;
import com.soltefen.hztask.mvp.contract.MainContract;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommonModelModule.class)
public interface Main1Component {
    void inject(Main1Activity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        Main1Component build();
    }
}
