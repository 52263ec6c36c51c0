/*
 * Sets the user's operator by phone number, optionally confirmed with an SMS code depending on app
 * config. The current operator comes from the intent extras, and the config decides once, in
 * initData, whether the code row is visible and required. The count-down view sends an SMS with
 * usage "mobilelogin" to the entered number, and the timer starts or stops when the presenter
 * reports back. Confirm checks the operator field and, when a code is required, the code, then
 * calls setOperator with the code or with null.
 */
package com.soltefen.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.soltefen.user.di.component.SetOperatorComponent;
import com.soltefen.user.mvp.contract.SmsVerifyContract;
import com.soltefen.user.mvp.presenter.SetOperatorPresenter;
import me.jessyan.armscomponent.commonres.view2.CountDownButton;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

public class SetOperatorActivity extends BaseActivity<SetOperatorPresenter> implements SmsVerifyContract.SmsVerifyView {
    @BindView(R2.id.et_operator)
    EditText etOperator;
    @BindView(R2.id.rl_verify_code)
    RelativeLayout rlVerifyCode;
    @BindView(R2.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R2.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    private ProgressDialog mProgresDialog;
    private CountDownButton mCountDownButton;

    /**
     * Copied from the app config in initData. A value of 1 shows and requires the code; any other
     * value, including the default 0 when no config is loaded, hides the code row and sends a null
     * code.
     */
    private int mOperatorSmsVerifyStatus;

    /**
     * Plain start with no result; the "operator" key must match the one read in initData.
     */
    public static void start(Activity activity, String operator) {
        Intent intent = new Intent(activity, SetOperatorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("operator", operator);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SetOperatorComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_operator;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The bundle is null when the screen starts without extras, and then the field stays
        // empty.
        if (bundle != null) {
            String operator = bundle.getString("operator");
            etOperator.setText(operator);
        }
        AppConfigInfo appConfigInfo = ConfigManager.getInstance().getAppConfigInfo();
        if(appConfigInfo != null){
            mOperatorSmsVerifyStatus = appConfigInfo.getOperatorSmsVerifyStatus();
        }
        // Decided once here; a later config change does not update the row while this screen is
        // open.
        rlVerifyCode.setVisibility(mOperatorSmsVerifyStatus == 1 ? View.VISIBLE : View.GONE);

        mCountDownButton = new CountDownButton(tvGetVerifyCode);
        mCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
    }

    private void sendSms(){
        String phone = etOperator.getText().toString();
        // Only a number that passes the simple mobile format check gets an SMS.
        if (!RegexUtils.isMobileSimple(phone)) {
            etOperator.requestFocus();
            showMessage("手机号不能为空/不可用!");
            return;
        }
        mPresenter.sendSms(phone, "mobilelogin");
    }

    @OnClick({R2.id.ibtn_clear_operator, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ibtn_clear_operator) {
            // Clears the text in place and leaves focus and the keyboard unchanged.
            etOperator.getText().clear();
        } else if (viewId == R.id.btn_confirm) {
            submit();
        }
    }

    private void submit() {
        String phone = etOperator.getText().toString();
        // Unlike sendSms, only emptiness is checked here, so any non-empty text is accepted when
        // no code is required.
        if (TextUtils.isEmpty(phone)) {
            etOperator.requestFocus();
            showMessage("操作员不能为空!");
            return;
        }
        // Stays null when no code is required, and the presenter receives null.
        String verifyCode = null;
        if(mOperatorSmsVerifyStatus == 1){
            verifyCode = etVerifyCode.getText().toString();
            if(TextUtils.isEmpty(verifyCode)){
                etVerifyCode.requestFocus();
                showMessage("验证码不能为空!");
                return;
            }
        }
        // Reached only after the checks pass, so a failed check leaves the keyboard on the focused
        // field.
        hideSoftInput();
        mPresenter.setOperator(phone, verifyCode);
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
