/*
 * Lets the user change either the login password or the payment password after SMS verification,
 * with the mode chosen by the title string resource passed to start. The phone number comes in
 * through the intent and is shown read-only; that same field feeds both the SMS request and the
 * submission. Tapping the count-down view sends an SMS through the presenter, and the presenter
 * reports back through sendSmsSuccessfully or sendSmsFail to start or stop the timer. Confirm
 * checks the phone, then the code, then the password, hides the keyboard, and then calls
 * changeLoginPassword or setPayPassword.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.ChangePasswordComponent;
import com.soltefen.user.mvp.contract.SmsSendContract;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenter;
import me.jessyan.armscomponent.commonres.view2.CountDownButton;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements SmsSendContract.SmsSendView {
    @BindView(R2.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R2.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.et_phone)
    EditText etPhone;

    private ProgressDialog mProgresDialog;
    private CountDownButton mCountDownButton;

    /**
     * Title resource from start, compared against the login and pay password strings to pick the
     * input rules, the SMS usage and the presenter call.
     */
    private int mTitleResId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ChangePasswordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Starts the screen for a result with request code 273, so the caller's onActivityResult sees
     * that code; the extras keys must match those read in initData.
     */
    public static void start(Activity activity, int titleResId, String phoneNumber) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("titleResId", titleResId);
        bundle.putString("phoneNumber", phoneNumber);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 273);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is missing. 0 matches neither title, so sendSms and submit
        // then take their pay-password branches while the password field keeps its default input
        // rules.
        mTitleResId = bundle.getInt("titleResId");
        String phoneNumber = bundle.getString("phoneNumber");

        etPhone.setText(phoneNumber);
        // Disabled so the number stays the one passed in; sendSms and submit still re-read it and
        // validate its format.
        etPhone.setEnabled(false);
        setTitle(mTitleResId);

        // In pay-password mode the field takes digits only, at most 6 of them, masked; together
        // with the length check in submit, a pay password here must be exactly 6 digits.
        if(mTitleResId == R.string.user_change_pay_password){
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The count-down view wraps the text view; its click only sends the SMS, and the timer
        // starts once the presenter confirms the send.
        mCountDownButton = new CountDownButton(tvGetVerifyCode);
        mCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
    }

    @OnClick({R2.id.btn_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_confirm) {
            submit();
        }
    }

    private void sendSms(){
        String phone = etPhone.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        // Login mode sends "resetpwd"; every other title, including the pay-password one, sends
        // "editPayPwd".
        String usage = mTitleResId == R.string.user_change_login_password ? "resetpwd" : "editPayPwd";
        mPresenter.sendSms(phone, usage);
    }

    private void submit() {
        String phone = etPhone.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }

        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            etVerifyCode.requestFocus();
            showMessage("验证码不能为空/不可用!");
            return;
        }

        String password = etPassword.getText().toString();
        if(mTitleResId == R.string.user_change_login_password){
            // Login password needs at least 6 characters of any kind.
            if(TextUtils.isEmpty(password) || password.length() < 6){
                etPassword.requestFocus();
                showMessage("登录密码不能小于六位数!");
                return;
            }
        }else{
            // An empty password has length 0 and is rejected by this same check.
            if(password.length() < 6){
                etPassword.requestFocus();
                showMessage("二级密码必须是六位纯数字!");
                return;
            }
        }

        // Reached only after every check passes, so a failed check leaves the keyboard open on the
        // field that was focused.
        hideSoftInput();

        if(mTitleResId == R.string.user_change_login_password){
            mPresenter.changeLoginPassword(phone, verifyCode, password);
        }else{
            // The pay-password call sends only the code and the password, not the phone.
            mPresenter.setPayPassword(verifyCode, password);
        }
    }

    public void hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    public void sendSmsSuccessfully() {
        // The button is created in initData; a callback that arrives before then is ignored.
        if (mCountDownButton != null) {
            mCountDownButton.start();
        }
    }
    @Override
    public void sendSmsFail(){
        if (mCountDownButton != null) {
            mCountDownButton.stop();
        }
    }

    /**
     * Creates the dialog lazily and reuses it for every show and dismiss.
     */
    private void showProgress(boolean isShow) {
        if (mProgresDialog == null) {
            mProgresDialog = new ProgressDialog(this);
            mProgresDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            mProgresDialog.show();
        } else {
            mProgresDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
