/*
 * Declares the two callbacks SplashPresenter uses to report whether the app config loaded: one for
 * success and one for any failure.
 */
package com.soltefen.hztask.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 这里存放启动页的视图回调
 * <p>
 * <p>
 * ================================================
 */
public interface SplashContract {
    interface View extends IView {

        void loadConfigSuccessfully();

        void loadConfigFail();
    }

}
