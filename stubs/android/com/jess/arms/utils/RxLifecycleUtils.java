// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

/**
 * Ties a stream to a view's lifecycle (RxLifecycle). The view must be a BaseActivity or
 * BaseFragment (they publish their lifecycle events).
 */
public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Ends the stream at the lifecycle event that matches the current one (e.g. CREATE -> DESTROY). */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            return bindToLifecycle((Lifecycleable<?>) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable: " + view.getClass().getName());
    }

    private static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable<?> lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        }
        throw new IllegalArgumentException("Lifecycleable not match: " + lifecycleable.getClass().getName());
    }

    /** Ends the stream when the activity behind the view reaches the event. */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull IView view, @NonNull ActivityEvent event) {
        Preconditions.checkNotNull(view, "view == null");
        if (!(view instanceof ActivityLifecycleable)) {
            throw new IllegalArgumentException("view isn't ActivityLifecycleable: " + view.getClass().getName());
        }
        return RxLifecycle.bindUntilEvent(((ActivityLifecycleable) view).provideLifecycleSubject(), event);
    }
}
