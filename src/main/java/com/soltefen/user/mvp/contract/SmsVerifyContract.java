package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.c;

/**
 * View callbacks reporting whether an SMS verification code was sent.
 */
public interface SmsVerifyContract {
    interface SmsVerifyView extends c {
        void sendSmsSuccessfully();

        void sendSmsFail();
    }
}
