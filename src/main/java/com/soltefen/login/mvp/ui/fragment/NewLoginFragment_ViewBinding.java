/*
 * Butter Knife binding for NewLoginFragment. The constructor looks up each view in the inflated
 * source layout, stores it in the fragment's package-private fields, and attaches debounced click
 * listeners that forward to onViewClicked. Views that carry a listener are also kept in private
 * fields so that unbind can detach those listeners. unbind may be called only once, and after it
 * the fragment's view fields are null.
 */
package com.soltefen.login.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.login.R;

public class NewLoginFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NewLoginFragment target;

  /**
   * References to the clickable views, held only so that unbind can remove their listeners; the
   * login, register and forgot-password views have no matching fragment field.
   */
  private View view2935;

  private View view3052;

  private View view3054;

  private View view3092;

  private View view3368;

  private View view3392;

  private View view3398;

  @UiThread
  public NewLoginFragment_ViewBinding(final NewLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_clear_phone_number, "field 'ibtnClearPhone' and method 'onViewClicked'");
    target.ibtnClearPhone = Utils.castView(view, R.id.ibtn_clear_phone_number, "field 'ibtnClearPhone'", ImageButton.class);
    view3054 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_clear_password, "field 'ibtnClearPassword' and method 'onViewClicked'");
    target.ibtnClearPassword = Utils.castView(view, R.id.ibtn_clear_password, "field 'ibtnClearPassword'", ImageButton.class);
    view3052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_login_type, "field 'tv_switch_login_type' and method 'onViewClicked'");
    target.tv_switch_login_type = Utils.castView(view, R.id.tv_switch_login_type, "field 'tv_switch_login_type'", TextView.class);
    view3398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_password = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rl_password'", RelativeLayout.class);
    target.cbLoginPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_login_password_eye, "field 'cbLoginPasswordEye'", CheckBox.class);
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    target.etImgVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_img_verify_code, "field 'etImgVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img_verify_code, "field 'ivImgVerifyCode' and method 'onViewClicked'");
    target.ivImgVerifyCode = Utils.castView(view, R.id.iv_img_verify_code, "field 'ivImgVerifyCode'", ImageView.class);
    view3092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login, register and forgot-password views are bound only for clicks, so each one is
    // looked up without a cast or a field.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "method 'onViewClicked'");
    view3392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'onViewClicked'");
    view3368 = view;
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
    NewLoginFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.etPhoneNumber = null;
    target.ibtnClearPhone = null;
    target.etPassword = null;
    target.etVerifyCode = null;
    target.ibtnClearPassword = null;
    target.tv_switch_login_type = null;
    target.rl_password = null;
    target.cbLoginPasswordEye = null;
    target.rl_verify_code = null;
    target.tvGetVerifyCode = null;
    target.etImgVerifyCode = null;
    target.ivImgVerifyCode = null;

    // Listeners are removed too, because each one holds target and would otherwise keep the
    // fragment reachable from the views.
    view3054.setOnClickListener(null);
    view3054 = null;
    view3052.setOnClickListener(null);
    view3052 = null;
    view3398.setOnClickListener(null);
    view3398 = null;
    view3092.setOnClickListener(null);
    view3092 = null;
    view2935.setOnClickListener(null);
    view2935 = null;
    view3392.setOnClickListener(null);
    view3392 = null;
    view3368.setOnClickListener(null);
    view3368 = null;
  }
}
