// Stand-in for MVPArms (com.jess.arms), not served by any registry: only the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

/** Small helpers used all over the app. */
public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** The AppComponent of the Application behind the context (which must implement App). */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "context == null");
        Context application = context.getApplicationContext();
        Preconditions.checkState(application instanceof App,
                "The Application " + application + " does not implement com.jess.arms.base.App"
                        + " (extend com.jess.arms.base.BaseApplication)");
        return ((App) application).getAppComponent();
    }

    /** Starts the activity from the top activity, or from the application in a new task. */
    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getString(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    /** Shows the text briefly (as a Toast) over the current screen. */
    public static void snackbarText(String text) {
        // MVPArms passes the text to AppManager to show as a Snackbar. This stub shows a short
        // Toast instead, and shows nothing when no activity is tracked.
        AppManager appManager = AppManager.getAppManager();
        Context context = appManager.getCurrentActivity();
        if (context == null) {
            context = appManager.getTopActivity();
        }
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
