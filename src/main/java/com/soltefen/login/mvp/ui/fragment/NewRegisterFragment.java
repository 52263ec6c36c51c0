/*
 * Registration screen fragment hosted by NewLoginActivity. It checks the phone number, SMS code,
 * login password and pay password, then passes them with the referee phone and image code to the
 * host's presenter. initData must run first: it captures the host, wraps the code button in a
 * CountDownButton whose click requests a "register" SMS, and wires separate visibility toggles for
 * both password fields. It also hides the referee row and turns the agreement checkbox label into
 * text with a clickable privacy-policy link. A register click is refused until the agreement box
 * is checked. sendSmsSuccessfully, sendSmsFail and clearRegEdit are public entry points for
 * starting or stopping the countdown and resetting the form.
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
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.login.R;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;

import me.jessyan.armscomponent.commonres.ui.WebviewActivity;
import me.jessyan.armscomponent.commonres.view2.CountDownButton;

/**
 * 带验证码的注册
 */
public class NewRegisterFragment extends BaseFragment {
    /**
     * Injected by Butter Knife from the layout; null before binding and after unbind.
     */
    @BindView(3018)
    EditText etPhone;
    @BindView(3023)
    EditText etVerifyCode;
    @BindView(3015)
    EditText etLoginPassword;
    @BindView(3016)
    EditText etPayPassword;
    @BindView(3020)
    EditText etRefereePhone;
    @BindView(3014)
    EditText etImgVerifyCode;
    /**
     * initData replaces its label with spanned text, and the register click checks its state.
     */
    @BindView(2946)
    CheckBox cbAgreement;
    @BindView(2947)
    CheckBox cbLoginPasswordEye;
    @BindView(2948)
    CheckBox cbPayPasswordEye;
    @BindView(3369)
    TextView tvGetVerifyCode;
    /**
     * Hidden in initData, yet register still reads etRefereePhone and clearRegEdit still clears
     * it.
     */
    @BindView(3217)
    RelativeLayout rlRefereePhone;
    @BindView(3092)
    ImageView ivImgVerifyCode;

    private Context mContext;
    /**
     * Host activity, cast in initData; sendSms and register reach the presenter through it, so any
     * other host fails with a ClassCastException.
     */
    private NewLoginActivity mActivity;
    /**
     * Null until initData; sendSmsSuccessfully and sendSmsFail check it before use.
     */
    private CountDownButton mCountDownButton;

    public static NewRegisterFragment newInstance() {
        return new NewRegisterFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_new_register,viewGroup,false);
    }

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
                if ( cbLoginPasswordEye.isChecked()) {
                    // 设置成明文
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable text = etLoginPassword.getText();
                    Selection.setSelection(text, text.length());
                } else {
                    // 设置成密文
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable text =etLoginPassword.getText();
                    Selection.setSelection(text, text.length());//切换后将EditText光标置于末尾
                }
            }
        });

        // The pay password has its own toggle, so each field's visibility is switched apart from
        // the other's.
        cbPayPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if ( cbPayPasswordEye.isChecked()) {
                    // 设置成明文
                    etPayPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable text = etPayPassword.getText();
                    Selection.setSelection(text, text.length());
                } else {
                    // 设置成密文
                    etPayPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable text =etPayPassword.getText();
                    Selection.setSelection(text, text.length());//切换后将EditText光标置于末尾
                }
            }
        });

        // The referee row starts hidden on every initData.
        rlRefereePhone.setVisibility(View.GONE);

        // Builds the checkbox label from a plain prefix and a blue, clickable policy title;
        // create() applies the spans to the checkbox. Tapping the title opens WebviewActivity with
        // the policy page.
        SpanUtils.with(cbAgreement)
                .append("已阅读并同意使用 ").append("《隐私政策》").setForegroundColor(ContextCompat.getColor(mContext,R.color.public_text_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebviewActivity.start(mContext,"隐私协议","http://app.example/index/user/xieyi?gameid=4");
                    }
                }).create();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({3052, 3053, 2937,3092})
    public void onViewClicked(View view) {
        // Ids not listed here are ignored. The register branch checks the agreement first and
        // returns with a toast while the box is unchecked.
        int id = view.getId();
        if (id == R.id.ibtn_clear_password) {//清除登录密码
            etLoginPassword.getText().clear();
        } else if (id == R.id.ibtn_clear_pay_password) {//清除二级密码
            etPayPassword.getText().clear();
        } else if (id == R.id.btn_register) {//注册
            if (!cbAgreement.isChecked()){
                showMessage("请先阅读并勾选《隐私协议》!");
                return;
            }
            register();
        } else if (id == R.id.iv_img_verify_code) {
            loadImgVerifyCode();
        }
    }

    private void loadImgVerifyCode() {

    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // An empty or malformed number fails isMobileSimple; the field gets focus and a toast, and
        // no request is made. The purpose string is "register".
        String phone = etPhone.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        mActivity.getPresenter().sendSms(phone, "register");
    }
    /**
     * Resets the phone, image code, login password and referee phone; the SMS code and pay
     * password fields keep their contents.
     */
    public void clearRegEdit(){
        etPhone.getText().clear();
        etImgVerifyCode.getText().clear();
        etLoginPassword.getText().clear();
        etRefereePhone.getText().clear();
    }

    /**
     * 注册逻辑
     */
    private void register() {

        //1.验证手机号
        String phone = etPhone.getText().toString();
        // Checks run in on-screen order and stop at the first failure, focusing that field, so
        // each click shows at most one toast.
        if (!RegexUtils.isMobileSimple(phone)) {
            etPhone.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        //2.验证验证码
        String verifyCode = etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            etVerifyCode.requestFocus();
            showMessage("验证码不能为空/不可用!");
            return;
        }
        //3.图片验证码
        String imgCodes = etImgVerifyCode.getText().toString();
        //4.验证密码
        String password = etLoginPassword.getText().toString();
        // A password shorter than six characters is refused: "abc12" (5) fails and "abc123" (6)
        // passes, and longer values are accepted.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            etLoginPassword.requestFocus();
            showMessage("登录密码不能小于六位数!");
            return;
        }
        //5.二级密码
        String payPassword = etPayPassword.getText().toString();
        // Uses the same six-character minimum as the login password: "12345" fails and "123456"
        // passes.
        if (payPassword.length() < 6) {
            etPayPassword.requestFocus();
            showMessage("二级密码必须是六位数!");
            return;
        }
        //6.推荐人手机号
        String refereePhone = etRefereePhone.getText().toString();
        // The keyboard is hidden only once every check has passed.
        hideSoftInput();
        // refereePhone and imgCodes go to the presenter even when empty. Only phone, SMS code,
        // login password and pay password are checked here.
        mActivity.getPresenter().register(phone, verifyCode, password, payPassword, refereePhone,imgCodes);
    }

    /**隐藏软键盘*/
    public void hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(getActivity())){
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * Starts the countdown; does nothing if initData has not run.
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
     * Empty or null messages show no toast.
     */
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
    }

    /**
     * Throws on a null intent before launching.
     */
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
