/*
 * Callbacks a registration view implements: registration success and whether the SMS code was
 * sent.
 */
package com.soltefen.login.mvp.contract;

import com.jess.arms.mvp.IView;

public interface RegisterContract {
    interface View extends IView {
        void registerSuccessful();

        void sendSmsSuccessfully();

        void sendSmsFail();
    }
}
