/*
 * View callbacks for withdrawal: confirm an account deletion, confirm a submitted withdrawal, and
 * receive the WithdrawalInfo.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.user.mvp.model.entity.WithdrawalInfo;

public interface WithdrawalContract {
    interface WithdrawalView extends IView {
        void delWithdrawalAccountSuccessfully();

        void submitWithdrawalSuccessfully();

        void setAccountWithdrawalInfo(final WithdrawalInfo info);
    }
}
