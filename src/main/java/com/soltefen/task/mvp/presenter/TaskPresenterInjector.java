/*
 * Field-injection helpers that assign TaskPresenter's package-private @Inject fields directly,
 * which requires the shared package. They perform no checks, so a null argument leaves that field
 * null.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.model.TaskModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenterInjector {
    public static void injectErrorHandler(TaskPresenter instance,
                                          RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }
    
    public static void injectApplication(TaskPresenter instance, Application application) {
        instance.mApplication = application;
    }
    
    public static void injectImageLoader(TaskPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }
    
    public static void injectAppManager(TaskPresenter instance,
                                        AppManager appManager) {
        instance.mAppManager = appManager;
    }
    
    public static void injectTaskModel(TaskPresenter instance, TaskModel taskModel) {
        // Every request of the presenter goes through this model, so it must be set before
        // initDatas runs on resume.
        instance.mTaskModel = taskModel;
    }
}
