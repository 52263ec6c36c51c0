/*
 * Connects the withdrawal screen's layout to AccountWithdrawalActivity: it fills the activity's
 * view fields from the source view and sends submit-button taps to onViewClicked. unbind reverses
 * this, and it can run only once per binding.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
  private AccountWithdrawalActivity target;

  private View viewBtnSubmit;

  @UiThread
  public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type. The quoted field name is used
    // in that error message.
    target.tvWithdrawalCoin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_coin, "field 'tvWithdrawalCoin'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvSubscriptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_subscription_ratio, "field 'tvSubscriptionRatio'", TextView.class);
    target.rvWithdrawalType = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_type, "field 'rvWithdrawalType'", RecyclerView.class);
    target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    // The debouncing listener ignores a repeat tap that comes in before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountWithdrawalActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawalCoin = null;
    target.tvRealMoney = null;
    target.tvSubscriptionRatio = null;
    target.rvWithdrawalType = null;
    target.tvWithdrawalTip = null;

    // Removing the listener stops the button from holding the activity through the anonymous
    // listener.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
