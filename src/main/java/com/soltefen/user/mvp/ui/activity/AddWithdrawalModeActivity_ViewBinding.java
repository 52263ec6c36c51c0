/*
 * Connects the add-account layout to AddWithdrawalModeActivity. It fills the radio buttons, group,
 * text inputs and QR image into the activity's fields, and sends taps on the QR image and the
 * submit button to the single onViewClicked(View). unbind clears the fields and both listeners,
 * and a second unbind throws.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class AddWithdrawalModeActivity_ViewBinding implements Unbinder {
  private AddWithdrawalModeActivity target;

  private View viewIvQrCode;

  private View viewBtnSubmit;


  @UiThread
  public AddWithdrawalModeActivity_ViewBinding(AddWithdrawalModeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted description
    // appears in that error.
    target.rbtnWechat = Utils.findRequiredViewAsType(source, R.id.rbtn_wechat, "field 'rbtnWechat'", RadioButton.class);
    target.rbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtn_alipay, "field 'rbtnAlipay'", RadioButton.class);
    target.rgWithdrawalType = Utils.findRequiredViewAsType(source, R.id.rg_withdrawal_type, "field 'rgWithdrawalType'", RadioGroup.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The QR image is both a field and a click target, so it is looked up once as a View, then
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    viewIvQrCode = view;
    // Both listeners pass the clicked view through, and onViewClicked picks the branch by
    // comparing its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    AddWithdrawalModeActivity target = this.target;
    // A second unbind fails here, so the fields and listeners are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtnWechat = null;
    target.rbtnAlipay = null;
    target.rgWithdrawalType = null;
    target.etRealName = null;
    target.etPhone = null;
    target.ivQrCode = null;

    // Listeners are removed so the views no longer hold the activity.
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
