/*
 * Builds a DaggerRegisterComponent in setupActivityComponent to get its RegisterPresenter,
 * inflates the layout in initView, and in initData wraps the code button in a CountDownButton
 * whose click sends the SMS. The confirm button checks phone, code and password in that order,
 * stops at the first failure with focus and a toast, then hides the keyboard and asks the
 * presenter to reset the password. The presenter answers through the RegisterContract.View
 * callbacks: a sent SMS starts the countdown, a failure stops it, and killMyself finishes the
 * screen.
 */
package com.soltefen.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.di.DaggerRegisterComponent;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.presenter.RegisterPresenter;

import me.jessyan.armscomponent.commonres.view2.CountDownButton;

/**
 * 找回密码: an SMS code sent for "changepwd" and a new login password; a successful reset closes the
 * screen.
 */
public class ForgotPasswordActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R2.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R2.id.et_password)
    EditText etPassword;

    private CountDownButton mCountDownButton;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Both appComponent and view must be given or build throws; inject sets mPresenter, which
        // sendSms and submit call without a null check.
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // mCountDownButton exists only from here on, which is why the SMS callbacks below check it
        // for null.
        mCountDownButton = new CountDownButton(tvGetVerifyCode);
        mCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSms();
            }
        });
    }

    @OnClick(R2.id.btn_confirm)
    public void onViewClicked(View view) {
        // Guards on the id even though only btn_confirm is bound to this handler.
        if (view.getId() == R.id.btn_confirm) {
            submit();
        }
    }

    private void sendSms() {
        String phone = etPhone.getText().toString();
        // An empty field fails this check as well, so one message covers both empty and malformed
        // numbers.
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        // The "changepwd" argument tells the presenter which purpose the SMS code is for, unlike a
        // registration code.
        mPresenter.sendSms(phone, "changepwd");
    }

    private void submit() {
        String phone = etPhone.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        String vCode = etVerifyCode.getText().toString();
        // Only emptiness is checked; the code's length or digits are not validated here.
        if (TextUtils.isEmpty(vCode)) {
            etVerifyCode.requestFocus();
            showMessage("验证码不能为空/不可用!");
            return;
        }
        String password = etPassword.getText().toString();
        // Six characters is the minimum: "12345" is refused, "123456" passes; no upper limit or
        // character rule applies.
        if (password.length() < 6) {
            etPassword.requestFocus();
            showMessage("登录密码不能小于六位数!");
            return;
        }
        // The keyboard is hidden only after all checks pass, so a failed check leaves it open on
        // the focused field.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // The presenter's second argument is the SMS code (captcha), the third the new password.
        mPresenter.forgotPassword(phone, vCode, password);
    }

    @Override
    public void sendSmsSuccessfully() {
        if (mCountDownButton != null) {
            mCountDownButton.start();
        }
    }

    @Override
    public void sendSmsFail() {
        if (mCountDownButton != null) {
            mCountDownButton.stop();
        }
    }

    @Override
    public void registerSuccessful() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped, so the presenter can pass "" without a blank toast
        // appearing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        // Finishing the activity closes the screen after a successful reset.
        finish();
    }
}
