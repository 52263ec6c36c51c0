/*
 * Declares the callbacks a combined login and registration screen implements: version prompt,
 * login success or failure, registration success and SMS send outcome.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;

public interface AccountContract {

    interface View extends IView {

        void showVersionUpdateDialog(VersionEntity versionEntity);

        void loginSuccessful();

        void loginFail();

        void registerSuccessful();

        void sendSmsSuccessfully();

        void sendSmsFail();
    }
}
