package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.soltefen.user.di.module.FragmentCommonUserModule;
import com.soltefen.user.mvp.contract.UserCenterContract;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for UserFragment. Both the view and AppComponent are required by the builder.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentCommonUserModule.class)
public interface UserComponent {
    /**
     * Fills the fragment's injected fields; call it on a built component before those fields are
     * used.
     */
    void inject(UserFragment fragment);

    /** The screen calls the component by this name. */
    static Builder builder() {
        return DaggerUserComponent.builder();
    }

    @Component.Builder
    interface Builder {
        /**
         * Bound as given, so no module has to provide the view, and anything in this graph can
         * take it.
         */
        @BindsInstance
        Builder view(UserCenterContract.UserCenterView view);

        /**
         * A component dependency, so only what AppComponent exposes is reachable here.
         */
        Builder appComponent(AppComponent appComponent);

        UserComponent build();
    }
}
