/*
 * A framework app-lifecycle hook that GlobalConfiguration registers. It does nothing in any
 * callback, and onCreate only adds an early return inside the LeakCanary analyzer process.
 */
package com.soltefen.ad_gm.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class AppLifecycle implements AppLifecycles {

    @Override
    public void onCreate(@NonNull Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //leakcanary 内存分析进程中直接返回
            return;
        }


    }

    @Override
    public void attachBaseContext(@NonNull Context context) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
