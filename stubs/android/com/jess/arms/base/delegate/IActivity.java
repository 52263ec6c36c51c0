// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

/** What BaseActivity asks of each screen. */
public interface IActivity {
    /** Builds the screen's Dagger graph and injects the screen. */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Whether the screen is registered on the EventBus while it lives. */
    boolean useEventBus();

    /** The layout to show, or 0 to set no content view (and bind no views). */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
