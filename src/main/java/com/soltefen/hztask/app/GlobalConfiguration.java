package com.soltefen.hztask.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.b.n;
import com.jess.arms.integration.e;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

/**
 * @Description 全局配置
 */

public final class GlobalConfiguration implements e {

    /**
     * Left empty, so the global module builder keeps its defaults.
     */
    @Override
    public void a(Context context, n.a_2 builder) {

    }

    @Override
    public void a(Context context, List<com.jess.arms.base.a.e> lifecycles) {
        // Adds AppLifecycle so its attach and create hooks run with the application.
        lifecycles.add(new AppLifecycle());
    }

    @Override
    public void b(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void c(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Each destroyed Fragment is handed to the RefWatcher stored in the cache by AppLifecycle
        // under RefWatcher's class name.
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // Relies on AppLifecycle having put a RefWatcher in the cache first; a missing
                // entry makes watch throw NullPointerException. getActivity can be null once
                // detached.
                RefWatcher refWatcher = (RefWatcher) com.jess.arms.a.a_2.a(f.getActivity()).h().a(RefWatcher.class.getName());
                // 表示当前 Fragment 页面销毁的时候，监测这个对象可能造成的内存泄漏
                refWatcher.watch(f);
            }
        });
    }
}
