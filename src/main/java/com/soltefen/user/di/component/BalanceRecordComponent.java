package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.BalanceRecordModule;
import com.soltefen.user.mvp.contract.RefreshListContract;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for BalanceRecordActivity. Both the view and AppComponent are required by the builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BalanceRecordModule.class)
public interface BalanceRecordComponent {
    /**
     * Sets the activity's presenter and adapter from this component's shared instances.
     */
    void inject(BalanceRecordActivity activity);

    /** The screen calls the component by this name. */
    static Builder builder() {
        // Depends on DaggerBalanceRecordComponent keeping that name and static method.
        return DaggerBalanceRecordComponent.builder();
    }

    @Component.Builder
    interface Builder {
        /**
         * The presenter receives this exact view object.
         */
        @BindsInstance
        Builder view(RefreshListContract.RefreshListView view);

        Builder appComponent(AppComponent appComponent);

        BalanceRecordComponent build();
    }
}
