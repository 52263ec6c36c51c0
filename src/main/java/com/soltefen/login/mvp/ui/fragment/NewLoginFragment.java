/*
 * Login screen fragment that checks a phone number plus either a password or an SMS code, then
 * hands the request to the presenter of its host NewLoginActivity. initData must run first: it
 * captures the host activity, wraps the code button in a CountDownButton whose click sends the SMS
 * request, and wires the password visibility toggle. onViewClicked handles every bound click. The
 * switch-type click flips mLoginType between "pwd" and "code" and swaps which input row is
 * visible, and submit reads that field to choose its branch. sendSmsSuccessfully and sendSmsFail
 * start or stop the countdown from outside.
 */
package com.soltefen.login.mvp.ui.fragment;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.login.R;
import com.soltefen.login.mvp.ui.activity.ForgotPasswordActivity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.login.mvp.ui.activity.RegisterActivity;

import me.jessyan.armscomponent.commonres.view2.CountDownButton;

/**
 * 带验证码的登录
 */
public class NewLoginFragment extends BaseFragment{
    /**
     * Butter Knife injects these views through the generated NewLoginFragment_ViewBinding; each
     * field is null before binding and again after unbind.
     */
    @BindView(3018)
    EditText etPhoneNumber;
    @BindView(3054)
    ImageButton ibtnClearPhone;
    @BindView(3015)
    EditText etPassword;
    @BindView(3023)
    EditText etVerifyCode;
    @BindView(3052)
    ImageButton ibtnClearPassword;
    @BindView(3398)
    TextView tv_switch_login_type;
    @BindView(3215)
    RelativeLayout rl_password;
    @BindView(2947)
    CheckBox cbLoginPasswordEye;
    @BindView(3219)
    RelativeLayout rl_verify_code;
    @BindView(3369)
    TextView tvGetVerifyCode;
    @BindView(3014)
    EditText etImgVerifyCode;
    @BindView(3092)
    ImageView ivImgVerifyCode;

    private Context mContext;
    /**
     * Host activity, cast in initData; sendSms and submit reach the presenter through it, so
     * hosting this fragment in any other activity fails with a ClassCastException in initData.
     */
    private NewLoginActivity mActivity;
    /**
     * Null until initData, which is why sendSmsSuccessfully and sendSmsFail check it before use.
     */
    private CountDownButton mCountDownButton;
    /**
     * Current login mode, only ever "pwd" or "code"; it starts in password mode and changes only
     * through the switch-type click.
     */
    private String mLoginType="pwd";

    public static NewLoginFragment newInstance() {
        return new NewLoginFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_new_login,viewGroup,false);
    }

    /**
     * No Dagger component is built here; this fragment reaches its presenter through the host
     * activity instead.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext=getContext();
        mActivity= (NewLoginActivity) getActivity();

        // Only the CountDownButton's listener triggers sendSms; the countdown starts when
        // sendSmsSuccessfully is called, not on the click itself.
        mCountDownButton = new CountDownButton(tvGetVerifyCode);
        mCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

        //明文/密文切换
        cbLoginPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches keep TYPE_CLASS_TEXT and change only the variation, so text
                // already typed is kept while its display switches between dots and plain
                // characters.
                if ( cbLoginPasswordEye.isChecked()) {
                    // 设置成明文
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable text = etPassword.getText();
                    Selection.setSelection(text, text.length());
                } else {
                    // 设置成密文
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable text =etPassword.getText();
                    Selection.setSelection(text, text.length());//切换后将EditText光标置于末尾
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({2935, 3392, 3368, 3398, 3054, 3052,3092})
    public void onViewClicked(View view) {
        // Each branch handles one bound view; an id not listed here falls through with no effect.
        int id = view.getId();
        if (id == R.id.ibtn_clear_phone_number) {//清除手机号码
            etPhoneNumber.getText().clear();
        } else if (id == R.id.ibtn_clear_password) {//清除密码
            etPassword.getText().clear();
        } else if (id == R.id.tv_register_account) {//注册新账号
            ArmsUtils.startActivity(RegisterActivity.class);
        } else if (id == R.id.tv_forgot_pwd) {//找回密码
            ArmsUtils.startActivity(ForgotPasswordActivity.class);
        } else if (id == R.id.btn_login) {//登录
            submit();
        } else if (id == R.id.iv_img_verify_code) {
            loadImgVerifyCode();
        } else if (id == R.id.tv_switch_login_type) {
            // The toggle works both ways: "pwd" becomes "code" with the SMS-code row shown and the
            // password row hidden, and the reverse. The label names the mode that the next click
            // would switch to.
            if (mLoginType.equals("pwd")){
                mLoginType = "code";
                tv_switch_login_type.setText("账号密码登录");
                rl_password.setVisibility(View.GONE);
                rl_verify_code.setVisibility(View.VISIBLE);
            }else {
                mLoginType = "pwd";
                tv_switch_login_type.setText("验证码登录");
                rl_password.setVisibility(View.VISIBLE);
                rl_verify_code.setVisibility(View.GONE);
            }
        }
    }

    public void loadImgVerifyCode() {

    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // This is the same phone check as in submit; an invalid number gets focus and a toast, and
        // no request is made. The purpose string sent with the number is "changepwd".
        String phone = etPhoneNumber.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhoneNumber.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        mActivity.getPresenter().sendSms(phone, "changepwd");
    }

    /**
     * 提交数据
     */
    private void submit() {
        //1.验证手机号
        String phone = etPhoneNumber.getText().toString();
        // isMobileSimple also fails on the empty string, so this one check covers both the empty
        // and the malformed cases named in the toast.
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhoneNumber.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        //2.图片验证码
        String imgCodes = etImgVerifyCode.getText().toString();
        //3.验证密码或验证码
        if (mLoginType == "pwd"){
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                etPassword.requestFocus();
                showMessage("密码不能为空!");
                return;
            }
            // Password mode sends the password and the image code with a null SMS code. The code
            // branch below sends null for both password and image code, so the image code is
            // forwarded only in password mode.
            mActivity.getPresenter().login(phone, mLoginType, password, null,imgCodes);
        }else {
            String code = etVerifyCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                etVerifyCode.requestFocus();
                showMessage("验证码不能为空!");
                return;
            }
            mActivity.getPresenter().login(phone, mLoginType, null, code,null);
        }
        // Reached only after a request was sent; validation failures return earlier and leave the
        // keyboard open for correction.
        hideSoftInput();
    }

    /**隐藏软键盘*/
    public void hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())){
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * Starts the countdown on the code button; does nothing if called before initData created it.
     */
    public void sendSmsSuccessfully() {
        //发送验证码成功
        if (mCountDownButton != null) {
            mCountDownButton.start();
        }
    }

    /**
     * Stops the countdown; does nothing before initData.
     */
    public void sendSmsFail() {
        //发送验证码失败
        if (mCountDownButton != null) {
            mCountDownButton.stop();
        }
    }

    /**
     * Empty or null messages are dropped rather than shown as a blank toast.
     */
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before any launch is attempted.
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
