/*
 * Declares the callback the main screen's view must implement, so that MainPresenter can ask it to
 * show an update dialog when the server reports a newer version code.
 */
package com.soltefen.hztask.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

/**
 * ================================================
 * 这里存放主页的视图回调
 * <p>
 * <p>
 * ================================================
 */
public interface MainContract {
    interface View extends IView {
        void showVersionUpdateDialog(VersionEntity entity);
    }
}
