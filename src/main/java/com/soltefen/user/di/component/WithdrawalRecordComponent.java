/*
 * Declares the activity-scoped graph for the withdrawal-record screen.
 * DaggerWithdrawalRecordComponent implements it and its Builder, and WithdrawaRecordModule
 * supplies the models, list and adapter.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.WithdrawaRecordModule;
import com.soltefen.user.mvp.contract.EmptyListContract;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for WithdrawalRecordActivity. Both the view and AppComponent are required by the builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WithdrawaRecordModule.class)
public interface WithdrawalRecordComponent {
    void inject(WithdrawalRecordActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed EmptyListView into the graph, so any binding that asks for that view
         * gets this instance.
         */
        @BindsInstance
        Builder view(EmptyListContract.EmptyListView view);

        Builder appComponent(AppComponent appComponent);

        WithdrawalRecordComponent build();
    }
}
