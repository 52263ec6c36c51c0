package com.soltefen.user.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di.module.ActivityUserCommonModule;
import com.soltefen.user.mvp.contract.SmsSendContract;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Per-screen graph for ChangePasswordActivity. Both the view and AppComponent are required by the builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityUserCommonModule.class)
public interface ChangePasswordComponent {
    /**
     * Sets only the activity's presenter; this graph builds no adapter.
     */
    void inject(ChangePasswordActivity activity);

    /** The screen calls the component by this name. */
    static Builder builder() {
        // Depends on DaggerChangePasswordComponent keeping that name and static method.
        return DaggerChangePasswordComponent.builder();
    }

    @Component.Builder
    interface Builder {
        /**
         * The presenter receives this exact view object; null is rejected here.
         */
        @BindsInstance
        Builder view(SmsSendContract.SmsSendView view);

        Builder appComponent(AppComponent appComponent);

        ChangePasswordComponent build();
    }
}
