package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.ActivityCommonUserModule;
import com.soltefen.user.mvp.contract.SmsVerifyContract;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for SetOperatorActivity. Both the view and AppComponent are required by the builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityCommonUserModule.class)
public interface SetOperatorComponent {
    /**
     * Fills the activity's injected fields; call it on a built component before those fields are
     * used.
     */
    void inject(SetOperatorActivity activity);

    /** The screen calls the component by this name. */
    static Builder builder() {
        return DaggerSetOperatorComponent.builder();
    }

    @Component.Builder
    interface Builder {
        /**
         * Bound as given, so no module has to provide the view, and anything in this graph can
         * take it.
         */
        @BindsInstance
        Builder view(SmsVerifyContract.SmsVerifyView view);

        /**
         * A component dependency, so only what AppComponent exposes through its methods is
         * reachable here.
         */
        Builder appComponent(AppComponent appComponent);

        SetOperatorComponent build();
    }
}
