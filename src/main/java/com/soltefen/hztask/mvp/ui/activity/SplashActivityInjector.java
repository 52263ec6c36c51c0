/*
 * Sets a given image loader on the splash activity's injected field, replacing any earlier value.
 */
package com.soltefen.hztask.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

public final class SplashActivityInjector {
    public static void injectImageLoader(SplashActivity activity, ImageLoader imageLoader) {
        activity.mImageLoader = imageLoader;
    }
}
