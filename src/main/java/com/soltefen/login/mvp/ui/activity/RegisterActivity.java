/*
 * Runs a registration form with phone, SMS code, a password with a show-or-hide toggle, an
 * optional referee phone, and an agreement line whose two links open in-app web pages. Input is
 * checked here, and only valid requests go to RegisterPresenter, which answers through the
 * RegisterContract.View callbacks. A successful SMS send starts the countdown on the get-code view
 * and a failure stops it. A successful registration just finishes the activity.
 */
package com.soltefen.login.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.di.DaggerRegisterComponent;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.presenter.RegisterPresenter;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;
import me.jessyan.armscomponent.commonres.view2.CountDownButton;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R2.id.et_phone_number)
    EditText etPhone;
    @BindView(R2.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R2.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R2.id.et_password)
    EditText etLoginPassword;
    @BindView(R2.id.cb_login_password_eye)
    CheckBox cbLoginPasswordEye;
    @BindView(R2.id.et_referee_phone)
    EditText etRefereePhone;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private ProgressDialog mProgresDialog;
    /**
     * Built in initData around tvGetVerifyCode and null before then, which is why the SMS
     * callbacks check it.
     */
    private CountDownButton mCountDownButton;

    private Context mContext;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // Clicks on the get-code view go to sendSms; the countdown itself starts only when the
        // presenter reports that the SMS was sent.
        mCountDownButton = new CountDownButton(tvGetVerifyCode);
        mCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSms();
            }
        });
        // Switches between visible and hidden password input; both branches move the caret to the
        // end, because changing the input type can reset the selection.
        cbLoginPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cbLoginPasswordEye.isChecked()) {
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable text = etLoginPassword.getText();
                    Selection.setSelection(text, text.length());
                } else {
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable text = etLoginPassword.getText();
                    Selection.setSelection(text, text.length());
                }
            }
        });
        // SpanUtils applies each colour and click span to the text appended just before it. The
        // result is a plain prefix followed by two blue links, each opening a titled page in
        // WebviewActivity.
        SpanUtils.with(tvAgreement)
                .append("注册表示您已同意 ")
                .append("《隐私政策》")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.public_text_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebviewActivity.start(mContext,"隐私政策", "http://app.example/index/user/xieyi?gameid=");
                    }
                })
                .append("《用户协议》")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.public_text_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebviewActivity.start(mContext,"用户协议", "http://app.example/app/index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=account.isuser");
                    }
                })
                .create();
    }

    /**
     * Bound to btn_register; the id check makes register run only for that view.
     */
    @OnClick(R2.id.btn_register)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_register) {
            register();
        }
    }

    /**
     * Sends the phone with the "register" type once it passes RegexUtils.isMobileSimple; an empty
     * or malformed number instead focuses the field and shows a toast.
     */
    private void sendSms() {
        String phone = etPhone.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        mPresenter.sendSms(phone,"register");
    }

    /**
     * Checks the fields in the order phone, code, password, and stops at the first failure with
     * focus on that field and a toast. Passwords shorter than six characters fail, so "12345" is
     * rejected and "123456" passes. The referee phone is passed unchecked and may be empty, and
     * the last argument is always null.
     */
    private void register() {
        String account = etPhone.getText().toString();
        if (!RegexUtils.isMobileSimple(account)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        String vCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(vCode) ) {
            etVerifyCode.requestFocus();
            showMessage("验证码不能为空/不可用!");
            return;
        }
        String password = etLoginPassword.getText().toString();
        if (TextUtils.isEmpty(password) || (password.length() < 6)) {
            etLoginPassword.requestFocus();
            showMessage("登录密码不能小于六位数!");
            return;
        }
        String refereePhone = etRefereePhone.getText().toString();
        // The keyboard is hidden only after all checks pass, just before the request is sent.
        hideSoftInput();
        mPresenter.register(account, vCode, password, refereePhone, null);
    }

    /**
     * Hides the keyboard only when it is showing.
     */
    public void hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    @Override
    public void sendSmsSuccessfully() {
        if (mCountDownButton != null) {
            mCountDownButton.start();
        }
    }

    @Override
    public void sendSmsFail() {
        if (mCountDownButton != null){
            mCountDownButton.stop();
        }
    }

    @Override
    public void registerSuccessful() {
        // No navigation happens here; finishing returns to whatever screen started this one.
        killMyself();
    }

    /**
     * Lazily creates the dialog, even on a hide, then shows or dismisses that same instance.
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
        // Null or empty messages are skipped.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before starting anything.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


}
