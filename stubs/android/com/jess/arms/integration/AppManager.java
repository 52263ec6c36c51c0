// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stack of live activities, kept by AppDelegate's activity callbacks (oldest first), and the
 * resumed one. One instance per process.
 */
public final class AppManager {
    private static final String TAG = "AppManager";
    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** Binds the manager to the application; a new application starts with an empty stack. */
    public AppManager init(@NonNull Application application) {
        synchronized (mActivityList) {
            if (mApplication != application) {
                mActivityList.clear();
                mCurrentActivity = null;
            }
            mApplication = application;
        }
        return this;
    }

    public void addActivity(@NonNull Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(@NonNull Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }
    }

    /** A copy of the stack, oldest first. */
    @NonNull
    public List<Activity> getActivityList() {
        synchronized (mActivityList) {
            return new ArrayList<>(mActivityList);
        }
    }

    public void setCurrentActivity(@Nullable Activity activity) {
        this.mCurrentActivity = activity;
    }

    /** The resumed activity, or null between a pause and the next resume. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity still alive, or null. */
    @Nullable
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public void startActivity(@NonNull Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            Application application = requireApplication();
            Log.w(TAG, "No activity alive: starting " + intent + " in a new task");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    public void startActivity(@NonNull Class<?> activityClass) {
        Activity top = getTopActivity();
        startActivity(new Intent(top != null ? top : requireApplication(), activityClass));
    }

    private Application requireApplication() {
        if (mApplication == null) {
            throw new IllegalStateException("AppManager is not initialised with an Application");
        }
        return mApplication;
    }

    /** Finishes every activity. */
    public void killAll() {
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
    }

    /** Finishes every activity whose class is not one of {@code excludeActivityClasses}. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : getActivityList()) {
            if (!excluded.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
