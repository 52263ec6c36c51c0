/*
 * View callbacks reporting whether sending an SMS succeeded or failed.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

public interface SmsSendContract {
    interface SmsSendView extends IView {
        void sendSmsSuccessfully();

        void sendSmsFail();
    }
}
