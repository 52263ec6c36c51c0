package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c;

/**
 * View callbacks reporting whether an SMS send succeeded or failed.
 */
public interface SmsSendContract {
    interface SmsSendView extends c {
        void sendSmsSuccessfully();

        void sendSmsFail();
    }
}
