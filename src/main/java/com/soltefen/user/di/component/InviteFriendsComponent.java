package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.UserModule;
import com.soltefen.user.mvp.contract.ShareQrContract;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for InviteFriendsActivity. Both the view and AppComponent are required by the builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface InviteFriendsComponent {
    /**
     * Fills the activity's injected fields; call it on a built component before those fields are
     * used.
     */
    void inject(InviteFriendsActivity activity);

    /** The screen calls the component by this name. */
    static Builder builder() {
        return DaggerInviteFriendsComponent.builder();
    }

    @Component.Builder
    interface Builder {
        /**
         * Bound as given, so no module has to provide the view, and anything in this graph can
         * take it.
         */
        @BindsInstance
        Builder view(ShareQrContract.ShareQrView view);

        /**
         * A component dependency, so only what AppComponent exposes through its methods is
         * reachable here.
         */
        Builder appComponent(AppComponent appComponent);

        InviteFriendsComponent build();
    }
}
