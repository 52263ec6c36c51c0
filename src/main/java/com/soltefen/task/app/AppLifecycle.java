/*
 * Plugs the task module into the framework's AppLifecycles callbacks; only onCreate holds code,
 * and it returns at once when the process is LeakCanary's heap-analysis process, so nothing placed
 * after that check runs there.
 */
package com.soltefen.task.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

/**
 * Application lifecycle hooks for the task module; attachBaseContext and onTerminate do nothing.
 */
public class AppLifecycle implements AppLifecycles {
    
    @Override
    public void attachBaseContext(@NonNull Context base) {
    
    }
    
    @Override
    public void onCreate(@NonNull Application application) {
        //leakcanary内存泄露检查
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
    }
    
    @Override
    public void onTerminate(@NonNull Application application) {
    
    }
    
}
