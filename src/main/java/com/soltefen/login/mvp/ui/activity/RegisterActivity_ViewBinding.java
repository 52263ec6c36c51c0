/*
 * Wires the RegisterActivity layout to its fields. The constructor looks up each view by id and
 * assigns it, failing when a view is absent or of another type, and routes btn_register clicks to
 * onViewClicked. unbind reverses this by clearing every field and the click listener. It may be
 * called only once, and a second call throws.
 */
package com.soltefen.login.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.login.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etLoginPassword'", EditText.class);
    target.cbLoginPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_login_password_eye, "field 'cbLoginPasswordEye'", CheckBox.class);
    target.etRefereePhone = Utils.findRequiredViewAsType(source, R.id.et_referee_phone, "field 'etRefereePhone'", EditText.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    registerView = view;
    // The debouncing listener drops repeated clicks that arrive too close together, so one tap
    // triggers one register attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the exception above.
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.etLoginPassword = null;
    target.cbLoginPasswordEye = null;
    target.etRefereePhone = null;
    target.tvAgreement = null;

    registerView.setOnClickListener(null);
    registerView = null;
  }
}
