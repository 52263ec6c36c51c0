/*
 * Fills NewRegisterFragment's twelve view fields from the inflated layout and wires four views
 * (image code, the two clear buttons and the register button) to onViewClicked, passing the
 * clicked view. Each listener is debounced. unbind nulls every field, detaches all four listeners
 * and can run only once.
 */
package com.soltefen.login.mvp.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.login.R;

/**
 * Binds the views of NewRegisterFragment and routes its four clickable views to onViewClicked,
 * which tells them apart by view id.
 */
public class NewRegisterFragment_ViewBinding implements Unbinder {
  private NewRegisterFragment target;

  /**
   * These four fields keep the clickable views only so unbind can detach their listeners; two of
   * them have no field in the fragment.
   */
  private View view2937;

  private View view3052;

  private View view3053;

  private View view3092;

  @UiThread
  public NewRegisterFragment_ViewBinding(final NewRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // type; the layout id et_phone_number feeds the field etPhone.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etLoginPassword'", EditText.class);
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
    target.etRefereePhone = Utils.findRequiredViewAsType(source, R.id.et_referee_phone, "field 'etRefereePhone'", EditText.class);
    target.etImgVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_img_verify_code, "field 'etImgVerifyCode'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.cbLoginPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_login_password_eye, "field 'cbLoginPasswordEye'", CheckBox.class);
    target.cbPayPasswordEye = Utils.findRequiredViewAsType(source, R.id.cb_pay_password_eye, "field 'cbPayPasswordEye'", CheckBox.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    target.rlRefereePhone = Utils.findRequiredViewAsType(source, R.id.rl_referee_phone, "field 'rlRefereePhone'", RelativeLayout.class);
    // One lookup serves two roles: the view becomes the ivImgVerifyCode field after castView and
    // also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_img_verify_code, "field 'ivImgVerifyCode' and method 'onViewClicked'");
    target.ivImgVerifyCode = Utils.castView(view, R.id.iv_img_verify_code, "field 'ivImgVerifyCode'", ImageView.class);
    view3092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so onViewClicked can tell the four sources apart by id.
        target.onViewClicked(p0);
      }
    });
    // The clear buttons are never stored in the fragment; the binding keeps them only for
    // detaching later.
    view = Utils.findRequiredView(source, R.id.ibtn_clear_password, "method 'onViewClicked'");
    view3052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_clear_pay_password, "method 'onViewClicked'");
    view3053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button is wired last; it too goes through the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view2937 = view;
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
    // The field is read into a local and nulled first, so a repeated unbind throws instead of
    // clearing twice.
    NewRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.etLoginPassword = null;
    target.etPayPassword = null;
    target.etRefereePhone = null;
    target.etImgVerifyCode = null;
    target.cbAgreement = null;
    target.cbLoginPasswordEye = null;
    target.cbPayPasswordEye = null;
    target.tvGetVerifyCode = null;
    target.rlRefereePhone = null;
    target.ivImgVerifyCode = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    view3092.setOnClickListener(null);
    view3092 = null;
    view3052.setOnClickListener(null);
    view3052 = null;
    view3053.setOnClickListener(null);
    view3053 = null;
    view2937.setOnClickListener(null);
    view2937 = null;
  }
}
