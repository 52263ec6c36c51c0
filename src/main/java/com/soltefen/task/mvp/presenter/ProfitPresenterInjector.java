/*
 * Field-injection helpers that write straight into ProfitPresenter's package-private @Inject
 * fields, which is why they share its package. They check nothing, so a null argument leaves the
 * field null.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfitPresenterInjector {
    public static void injectErrorHandler(ProfitPresenter instance,
                                          RxErrorHandler errorHandler) {
        // Called by ProfitPresenterFactory right after construction; onDestroy later sets this
        // field back to null.
        instance.mErrorHandler = errorHandler;
    }
    
    public static void injectApplication(ProfitPresenter instance, Application application) {
        instance.mApplication = application;
    }
    
    public static void injectImageLoader(ProfitPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }
    
    public static void injectAppManager(ProfitPresenter instance,
                                        AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
