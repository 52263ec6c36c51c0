// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/** Implemented by the Application so that any Context can reach the app-wide component. */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
