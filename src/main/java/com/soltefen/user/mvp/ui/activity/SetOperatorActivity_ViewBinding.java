/*
 * Connects SetOperatorActivity's operator input, verify-code row, code input and get-code label to
 * views under the given root. The clear and confirm buttons both go to one onViewClicked that
 * receives the clicked view. unbind clears the same fields and listeners.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class SetOperatorActivity_ViewBinding implements Unbinder {
  private SetOperatorActivity target;

  private View viewIbtnClearOperator;

  private View viewBtnConfirm;

  @UiThread
  public SetOperatorActivity_ViewBinding(final SetOperatorActivity target, View source) {
    this.target = target;

    View view;
    target.etOperator = Utils.findRequiredViewAsType(source, R.id.et_operator, "field 'etOperator'", EditText.class);
    // Bound as a RelativeLayout container, apart from the code input and label fields that follow.
    target.rlVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rlVerifyCode'", RelativeLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_clear_operator, "method 'onViewClicked'");
    // Kept in a field so unbind can detach this listener; the local view is then reused for the
    // confirm button.
    viewIbtnClearOperator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    // Debounced like the clear button, so a quick double tap on confirm runs the handler once.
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
    SetOperatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOperator = null;
    target.rlVerifyCode = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;

    // Removing both listeners drops the anonymous classes' references to the activity.
    viewIbtnClearOperator.setOnClickListener(null);
    viewIbtnClearOperator = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
