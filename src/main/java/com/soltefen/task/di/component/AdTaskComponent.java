/*
 * Declares a fragment-scoped Dagger graph that draws bindings from TaskModule, TaskModelModule and
 * the AppComponent dependency, plus the view instance passed to the builder.
 */
package com.soltefen.task.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.task.di.TaskModelModule;
import com.soltefen.task.di.TaskModule;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.ui.fragment.AdTaskFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-fragment graph for AdTaskFragment. Callers must supply the view and AppComponent through the
 * builder before build().
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {TaskModule.class, TaskModelModule.class})
public interface AdTaskComponent {
    // Fills the fragment's injectable members from this graph, so it can only be called after
    // build() has succeeded.
    void inject(AdTaskFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(TaskContract.TaskView view);

        Builder appComponent(AppComponent appComponent);

        AdTaskComponent build();
    }
}
