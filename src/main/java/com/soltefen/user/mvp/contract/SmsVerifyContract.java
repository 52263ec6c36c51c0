/*
 * The same two SMS send-outcome callbacks, under a verification contract.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SmsVerifyContract {
    interface SmsVerifyView extends IView {
        void sendSmsSuccessfully();

        void sendSmsFail();
    }
}
