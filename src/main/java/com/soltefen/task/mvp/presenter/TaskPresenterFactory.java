/*
 * Dagger factory that builds a new TaskPresenter on each get call: the view goes through the
 * constructor, then TaskPresenterInjector fills the error handler, application, image loader, app
 * manager and task model fields in that order. Every dependency is drawn from its provider at
 * creation time, and the factory holds no instance of its own.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenterFactory implements Factory<TaskPresenter> {
    private final Provider<TaskContract.TaskView> viewProvider;
    
    private final Provider<RxErrorHandler> errorHandlerProvider;
    
    private final Provider<Application> applicationProvider;
    
    private final Provider<ImageLoader> imageLoaderProvider;
    
    private final Provider<AppManager> appManagerProvider;
    
    /**
     * Feeds mTaskModel, the one dependency the task presenter sends all its requests through.
     */
    private final Provider<TaskModel> taskModelProvider;
    
    public TaskPresenterFactory(Provider<TaskContract.TaskView> viewProvider,
                                Provider<RxErrorHandler> errorHandlerProvider,
                                Provider<Application> applicationProvider,
                                Provider<ImageLoader> imageLoaderProvider,
                                Provider<AppManager> appManagerProvider,
                                Provider<TaskModel> taskModelProvider) {
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.taskModelProvider = taskModelProvider;
    }
    
    @Override
    public TaskPresenter get() {
        // Delegates to createTaskPresenter, so each call yields a separate presenter.
        return createTaskPresenter();
    }
    
    public TaskPresenter createTaskPresenter() {
        // Injected fields are still null inside the constructor, so it must touch only the view.
        TaskPresenter instance = new TaskPresenter(viewProvider.get());
        TaskPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        TaskPresenterInjector.injectApplication(instance, applicationProvider.get());
        TaskPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        TaskPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        // The model is injected last; until this line the presenter cannot issue any request, and
        // initDatas would fail if called earlier.
        TaskPresenterInjector.injectTaskModel(instance, taskModelProvider.get());
        return instance;
    }
    
    /**
     * Static helper equivalent to the constructor, taking the same six providers.
     */
    public static TaskPresenterFactory create(Provider<TaskContract.TaskView> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider,
                                              Provider<Application> applicationProvider,
                                              Provider<ImageLoader> imageLoaderProvider,
                                              Provider<AppManager> appManagerProvider,
                                              Provider<TaskModel> taskModelProvider) {
        return new TaskPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskModelProvider);
    }
}
