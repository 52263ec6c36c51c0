/*
 * Puts the login screen's views into LoginActivity's fields and sends six clickable views to its
 * single onViewClicked, which tells them apart by id. A view that is both a field and a click
 * target is found once and then cast, so one lookup serves both uses. Each click target is also
 * kept in a private field so that unbind can remove its listener. Unbind clears all of this, and a
 * second call throws.
 */
package com.soltefen.login.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  private View viewLogin;

  private View viewClearPhone;

  private View viewClearPassword;

  private View viewRegisterAccount;

  private View viewSwitchLoginType;

  private View viewForgotPwd;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // The description names both the field and the method, so an error about a missing view says
    // which uses depend on it.
    view = Utils.findRequiredView(source, R.id.ibtn_clear_phone_number, "field 'ibtnClearPhone' and method 'onViewClicked'");
    target.ibtnClearPhone = Utils.castView(view, R.id.ibtn_clear_phone_number, "field 'ibtnClearPhone'", ImageButton.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_clear_password, "field 'ibtnClearPassword' and method 'onViewClicked'");
    target.ibtnClearPassword = Utils.castView(view, R.id.ibtn_clear_password, "field 'ibtnClearPassword'", ImageButton.class);
    viewClearPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_login_type = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tv_login_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_login_type, "field 'tv_switch_login_type' and method 'onViewClicked'");
    target.tv_switch_login_type = Utils.castView(view, R.id.tv_switch_login_type, "field 'tv_switch_login_type'", TextView.class);
    viewSwitchLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.cbLoginPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_login_password_eye, "field 'cbLoginPasswordEye'", CheckBox.class);
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    // The login, register and forgot-password views are click targets only, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "method 'onViewClicked'");
    viewRegisterAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'onViewClicked'");
    viewForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to these views.
    target.etPhoneNumber = null;
    target.ibtnClearPhone = null;
    target.etPassword = null;
    target.ibtnClearPassword = null;
    target.tv_login_type = null;
    target.tv_switch_login_type = null;
    target.rl_password = null;
    target.cbLoginPasswordEye = null;
    target.rl_verify_code = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;

    // Each anonymous listener captures target, so it is removed before its view reference is
    // dropped; otherwise the views would keep the activity reachable.
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewClearPassword.setOnClickListener(null);
    viewClearPassword = null;
    viewSwitchLoginType.setOnClickListener(null);
    viewSwitchLoginType = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegisterAccount.setOnClickListener(null);
    viewRegisterAccount = null;
    viewForgotPwd.setOnClickListener(null);
    viewForgotPwd = null;
  }
}
