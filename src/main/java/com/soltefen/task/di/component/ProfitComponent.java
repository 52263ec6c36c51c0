package com.soltefen.task.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.task.mvp.contract.ProfitContract;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-fragment graph for ProfitFragment. Callers must supply the view and AppComponent through the
 * builder before build().
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ProfitComponent {
    void inject(ProfitFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed object as ProfitContract.ProfitView, the view ProfitPresenter receives.
         */
        @BindsInstance
        Builder view(ProfitContract.ProfitView view);

        /**
         * No modules are listed, so every other binding must come from here.
         */
        Builder appComponent(AppComponent appComponent);

        ProfitComponent build();
    }
}
