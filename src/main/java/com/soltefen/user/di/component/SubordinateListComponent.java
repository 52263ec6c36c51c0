/*
 * Declares the activity-scoped graph for the subordinate list screen, taking shared services from
 * AppComponent and bindings from SubordinateListModule.
 */
package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.SubordinateListModule;
import com.soltefen.user.mvp.contract.RecordListContract;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for SubordinateListActivity. Both the view and AppComponent are required by the builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SubordinateListModule.class)
public interface SubordinateListComponent {
    void inject(SubordinateListActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed RecordListView into the graph, so anything that asks for a
         * RecordListView receives this instance.
         */
        @BindsInstance
        Builder view(RecordListContract.RecordListView view);

        Builder appComponent(AppComponent appComponent);

        SubordinateListComponent build();
    }
}
