// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

/** Hands the models their Retrofit services. */
public interface IRepositoryManager {
    /** The Retrofit service for the interface, created once and then reused. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    Context getContext();
}
