package com.soltefen.hztask.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.jess.arms.base.a.e;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * Application lifecycle hook added by GlobalConfiguration.
 */
public class AppLifecycle implements e {

    @Override
    public void a(@NonNull Context base) {
        // Must run in attachBaseContext, before any class from a secondary dex is loaded.
        MultiDex.install(base);
    }

    @Override
    public void a(@NonNull Application application) {
        // The LeakCanary analyzer process returns early, so no RefWatcher is cached there.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        //泄露检测 fragment里面
        com.jess.arms.a.a_2.a(application).h()
                .a(RefWatcher.class.getName(), RefWatcher.DISABLED);
    }

    @Override
    public void b(@NonNull Application application) {

    }
}
