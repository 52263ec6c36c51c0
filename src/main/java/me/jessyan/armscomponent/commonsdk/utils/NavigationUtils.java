package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a screen by its ARouter path.
 */
public class NavigationUtils {

    public static void navigate(Context context, String path) {
        // Returns without waiting for the screen; it opens from the given context.
        ARouter.getInstance().build(path).navigation(context);
    }
}
