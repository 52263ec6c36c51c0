// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.integration.cache;

import androidx.annotation.Nullable;

/** A small key/value store (the AppComponent's extras). */
public interface Cache<K, V> {
    int size();

    @Nullable
    V get(K key);

    /** Stores the value and returns the one it replaced, if any. */
    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    void clear();
}
