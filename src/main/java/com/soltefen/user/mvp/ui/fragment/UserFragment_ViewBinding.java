/*
 * Connects a UserFragment to its layout. The constructor finds each required view in source,
 * writes it into the matching fragment field, and routes taps on six views to the fragment's
 * single onViewClicked, which must tell them apart by the View it receives. Those six views are
 * also kept in this binding's own fields, so unbind can detach their listeners. The constructor
 * must run before the fragment reads any bound field. unbind may run only once, and afterwards
 * every bound field is null.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;
import com.soltefen.user.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  private UserFragment target;

  /**
   * This and the five fields below hold the clickable views so unbind can remove their listeners;
   * three of them have no fragment field at all.
   */
  private View viewTvWithdrawalRecord;

  private View viewTvImmediateWithdrawal;

  private View viewTvCopyInvitationCode;

  private View viewBtnQuitLogin;

  private View viewTvInviteNumber;

  private View viewTvSetMyOperatpr;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast into the fragment field where
    // one exists, remembered here, then given a listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvGuessedQty = Utils.findRequiredViewAsType(source, R.id.tv_guessed_qty, "field 'tvGuessedQty'", TextView.class);
    target.tvGuessedReward = Utils.findRequiredViewAsType(source, R.id.tv_guessed_reward, "field 'tvGuessedReward'", TextView.class);
    target.tvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total_reward, "field 'tvTotalReward'", TextView.class);
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the same
    // View is also needed for the listener; the description names both field and method, so a
    // missing id's error mentions both.
    view = Utils.findRequiredView(source, R.id.tv_invite_number, "field 'tvInviteNumber' and method 'onViewClicked'");
    target.tvInviteNumber = Utils.castView(view, R.id.tv_invite_number, "field 'tvInviteNumber'", TextView.class);
    viewTvInviteNumber = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's reset has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    target.tvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'tvMyInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_invitation_code, "field 'tvCopyInvitationCode' and method 'onViewClicked'");
    target.tvCopyInvitationCode = Utils.castView(view, R.id.tv_copy_invitation_code, "field 'tvCopyInvitationCode'", TextView.class);
    viewTvCopyInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_withdrawal, "field 'tvImmediateWithdrawal' and method 'onViewClicked'");
    target.tvImmediateWithdrawal = Utils.castView(view, R.id.tv_immediate_withdrawal, "field 'tvImmediateWithdrawal'", TextView.class);
    viewTvImmediateWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyOperatpr = Utils.findRequiredViewAsType(source, R.id.tv_my_operatpr, "field 'tvMyOperatpr'", TextView.class);
    target.tvMyInviter = Utils.findRequiredViewAsType(source, R.id.tv_my_inviter, "field 'tvMyInviter'", TextView.class);
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_functon, "field 'rvFunction'", RecyclerView.class);
    // This view and the two looked up after it (btn_quit_login, tv_set_my_operatpr) have no
    // fragment field: only a listener is attached, so the message names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "method 'onViewClicked'");
    viewTvWithdrawalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit_login, "method 'onViewClicked'");
    viewBtnQuitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_my_operatpr, "method 'onViewClicked'");
    viewTvSetMyOperatpr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing this.target lets the rest of the method still
    // reach the fragment once the binding is marked cleared.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's hold on the views; fragment code that reads them
    // after unbind sees null.
    target.refreshLayout = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.ivAvatar = null;
    target.tvBalance = null;
    target.tvGuessedQty = null;
    target.tvGuessedReward = null;
    target.tvTotalReward = null;
    target.tvInviteNumber = null;
    target.tvTodayReward = null;
    target.tvTotalCommission = null;
    target.tvMyInviteCode = null;
    target.tvCopyInvitationCode = null;
    target.tvImmediateWithdrawal = null;
    target.tvMyOperatpr = null;
    target.tvMyInviter = null;
    target.rvFunction = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would keep it reachable from any view that lives on.
    viewTvWithdrawalRecord.setOnClickListener(null);
    viewTvWithdrawalRecord = null;
    viewTvImmediateWithdrawal.setOnClickListener(null);
    viewTvImmediateWithdrawal = null;
    viewTvCopyInvitationCode.setOnClickListener(null);
    viewTvCopyInvitationCode = null;
    viewBtnQuitLogin.setOnClickListener(null);
    viewBtnQuitLogin = null;
    viewTvInviteNumber.setOnClickListener(null);
    viewTvInviteNumber = null;
    viewTvSetMyOperatpr.setOnClickListener(null);
    viewTvSetMyOperatpr = null;
  }
}
