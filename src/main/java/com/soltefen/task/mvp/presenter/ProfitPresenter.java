/*
 * Presenter for the profit screen that issues no requests; its four framework objects are injected
 * into fields after construction and cleared on destroy.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.ProfitContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class ProfitPresenter extends BasePresenter<IModel, ProfitContract.ProfitView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    
    @Inject
    public ProfitPresenter(ProfitContract.ProfitView rootView) {
        super(rootView);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after super.onDestroy drops the references to these shared objects; any later
        // use of one of these fields would hit null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
