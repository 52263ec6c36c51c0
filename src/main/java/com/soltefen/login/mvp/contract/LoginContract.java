/*
 * Callbacks a login view implements: update dialog, login success and SMS send outcome; unlike
 * AccountContract, no login-failure callback.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

public interface LoginContract {

    interface View extends IView {

        void showVersionUpdateDialog(VersionEntity versionEntity);

        void loginSuccessful();

        void sendSmsSuccessfully();

        void sendSmsFail();
    }
}
