/*
 * Login screen where the user signs in with a phone number plus either a password or an SMS code,
 * switching between the two modes on one layout. Clicks go through onViewClicked to submit or
 * sendSms, which check the fields and pass them to the presenter. The presenter answers through
 * the LoginContract.View callbacks, which start or stop the countdown, show a version dialog, or
 * open the main screen. mLoginType is the shared state that picks which row is visible and which
 * login arguments are sent.
 */
package com.soltefen.login.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.soltefen.login.R;
import com.soltefen.login.R2;
import com.soltefen.login.di.DaggerLoginActivityComponent;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.presenter.LoginPresenter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonres.view.dialog.ProgressDialog;
import me.jessyan.armscomponent.commonres.view2.CountDownButton;
import me.jessyan.armscomponent.commonsdk.entity.VersionEntity;
import me.jessyan.armscomponent.commonsdk.entity.WxAuthResponse;
import me.jessyan.armscomponent.commonsdk.utils.NavigationUtils;
import me.jessyan.armscomponent.commonsdk.utils.StatusBarUtils;

import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R2.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R2.id.ibtn_clear_phone_number)
    ImageButton ibtnClearPhone;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.ibtn_clear_password)
    ImageButton ibtnClearPassword;
    @BindView(R2.id.tv_login_type)
    TextView tv_login_type;
    @BindView(R2.id.tv_switch_login_type)
    TextView tv_switch_login_type;
    @BindView(R2.id.rl_password)
    RelativeLayout rl_password;
    @BindView(R2.id.cb_login_password_eye)
    CheckBox cbLoginPasswordEye;

    @BindView(R2.id.rl_verify_code)
    RelativeLayout rl_verify_code;
    @BindView(R2.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R2.id.tv_get_verify_code)
    TextView tvGetVerifyCode;

    @Inject
    AppManager mAppManager;

    private ProgressDialog mProgresDialog;//进度条
    /**
     * Builder for the sign-out notice. It is reused across calls and set back to null when the
     * user confirms.
     */
    private AlertDialog.Builder exceptionBuilder;
    /**
     * Last version info from the presenter. While it is null, each resume asks for it again.
     */
    private VersionEntity mVersionEntity;
    private PublicVersionUpdateDialog mVersionUpdateDialog;
    /**
     * Time in ms of the last back press that showed the exit hint; a second press within 2000 ms
     * leaves the screen.
     */
    private long mPressedTime;
    private Context mContext;


    /**
     * Holds "pwd" or "code" and starts as "pwd". Only the switch view changes it, and submit reads
     * it to choose which field to check and send.
     */
    private String mLoginType = "pwd";
    /**
     * Created in initData and wrapped around tvGetVerifyCode; the SMS callbacks start and stop it,
     * so they depend on initData having run first.
     */
    private CountDownButton mCountDownButton;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginActivityComponent //如找不到该类，请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The activity itself, used later as the context for the dialog builder and for
        // navigation.
        mContext = this;
        //修改状态栏为透明
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this,true);

        // A launch whose extras set token_overdue shows the sign-out notice at once; extras
        // without that flag change nothing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showExceptionDialogFromIntent(extras);
        }

        // Asks the presenter to log out each time this screen is created, before any new login
        // starts.
        mPresenter.logout();

        // The countdown button wraps the "get code" text view; its click sends the code-login SMS.
        mCountDownButton = new CountDownButton(tvGetVerifyCode);
        mCountDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

        cbLoginPasswordEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the box is checked, the visible-password variation shows the characters as
                // typed.
                if (cbLoginPasswordEye.isChecked()) {
                    //显示密码
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    Editable text = etPassword.getText();
                    Selection.setSelection(text, text.length());
                } else {
                    // The else branch sets a password input type to hide the password again; both
                    // branches move the cursor to the end, since changing the input type can move
                    // it.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    Editable text = etPassword.getText();
                    Selection.setSelection(text,text.length());
                }
            }
        });
    }



    @OnClick({R2.id.ibtn_clear_phone_number, R2.id.ibtn_clear_password,
    R2.id.tv_register_account, R2.id.tv_forgot_pwd, R2.id.btn_login,
    R2.id.tv_switch_login_type})
    public void onViewClicked(View view) {
        // Chooses the action by the clicked view's id; an id that is not listed does nothing.
        int id = view.getId();
        if (id == R.id.ibtn_clear_phone_number) {
            etPhoneNumber.getText().clear();

        } else if (id == R.id.ibtn_clear_password) {
            etPassword.getText().clear();

        } else if (id == R.id.tv_register_account) {
            //go register activity
            ArmsUtils.startActivity(RegisterActivity.class);
        }else if (id == R.id.tv_forgot_pwd) {
            //go forgot password activity
            ArmsUtils.startActivity(ForgotPasswordActivity.class);
        }else if (id == R.id.btn_login) {
            submit();
        }else if (id == R.id.tv_switch_login_type) {
                // Each tap flips the mode. Leaving "pwd" hides the password row, shows the code
                // row and swaps the two labels; the else branch restores "pwd". Text already typed
                // in the hidden row is kept.
                if (mLoginType=="pwd")
                {
                    mLoginType = "code";
                    tv_login_type.setText("验证码登录");
                    tv_switch_login_type.setText("账号密码登录");
                    rl_password.setVisibility(View.GONE);
                    rl_verify_code.setVisibility(View.VISIBLE);
                }else {
                    mLoginType = "pwd";
                    tv_login_type.setText("账号密码登录");
                    tv_switch_login_type.setText("验证码登录");
                    rl_password.setVisibility(View.VISIBLE);
                    rl_verify_code.setVisibility(View.GONE);
                }
        }
    }



    /**
     * 发送验证码
     */
    private void sendSms() {
        // Only emptiness is checked, so the number is sent as typed. The countdown starts later,
        // and only if the presenter calls sendSmsSuccessfully.
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            etPhoneNumber.requestFocus();
            showMessage("帐号不能为空!");
            return;
        }
        // Code login asks its SMS for the "changepwd" purpose, as the login fragment does.
        mPresenter.sendSms(phoneNumber, "changepwd");
    }

    /**
     * "pwd" mode sends the password, "code" mode the SMS code. A failed check focuses the empty
     * field and stops before the presenter is called.
     */
    private void submit() {
        // validate
        String phoneNumber = etPhoneNumber.getText().toString();
        // This check applies to both modes and runs before the check for each mode.
        if (TextUtils.isEmpty(phoneNumber)) {
            etPhoneNumber.requestFocus();
            showMessage("帐号不能为空!");
            return;
        }

        if (mLoginType == "pwd") {
            String password = etPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                etPassword.requestFocus();
                showMessage("密码不能为空!");
                return;
            }

            // The keyboard is hidden only after the checks pass, so after a failed check it stays
            // open on the focused field.
            hideSoftInput();

            // The password goes third and the code fourth, with the other one null; the last
            // argument is null in both modes.
            mPresenter.login(phoneNumber, mLoginType, password,null,null);
        } else {
            String code = etVerifyCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                etVerifyCode.requestFocus();
                showMessage("验证码不能为空!");
                return;
            }

            hideSoftInput();

            mPresenter.login(phoneNumber, mLoginType, null, code, null);
        }
    }



    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {

        // Checks visibility first, so the hide call is skipped when no keyboard is shown.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }

    }


    // 微信授权结果的回调
    @Subscriber
    private void onEventMainThread(WxAuthResponse event) {
        // Takes WeChat auth results from the event bus. Only events of type 1 are handled; all
        // other types are ignored.
        Log.i("LoginDebug","收到eventbus请求 type:" + event.getType() + "~errcode:" + event.getErrCode());
        if (1 == event.getType()) {
            switch (event.getErrCode()) {
                case BaseResp.ErrCode.ERR_OK:
                    showMessage("授权成功~~");
                    // The auth code from WeChat goes to the presenter's wxLogin; every other
                    // result only shows a toast.
                    mPresenter.wxLogin(event.getCode());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showMessage("用户取消~~");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showMessage("用户拒绝授权~~");
                    break;
                default:
                    showMessage("错误代码:" + event.getErrCode());
            }
        }
    }

    private void sendWxAuth() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = String.valueOf(System.currentTimeMillis());
            wxApi.sendReq(req);
        }

    }




    @Override
    protected void onNewIntent(Intent intent) {
        // An instance that is already running gets later launches here instead of through
        // initData, so the token_overdue check is repeated for the new extras.
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            showExceptionDialogFromIntent(extras);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the AppManager to close every activity except LoginActivity, on each resume.
        mAppManager.killAll(LoginActivity.class);

        // With no version yet, it asks the presenter, which answers through
        // showVersionUpdateDialog. With one cached, the dialog is shown again only if it exists,
        // is not visible and the update status is 1.
        if (mVersionEntity == null) {
            mPresenter.checkVersion();
        } else if (mVersionUpdateDialog != null && !mVersionUpdateDialog.isVisible() && mVersionEntity.getUpdateStatus() == 1){
            showVersionUpdateDialog(mVersionEntity);
        }
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        // Example: presses at 10000 and 11500 ms differ by 1500, so the second press exits.
        // Presses 2500 ms apart show the hint again and restart the window. mPressedTime starts at
        // 0, so the first press shows the hint.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            ArmsUtils.makeText(getApplicationContext(), "再按一次退出" + ArmsUtils.getString(getApplicationContext(), R.string.public_app_name));
            mPressedTime = mNowTime;
        } else {//退出程序
            super.onBackPressed();
        }
    }

    private void showExceptionDialogFromIntent(Bundle extras) {
        // A missing key counts as false, so no dialog is shown.
        if (extras.getBoolean("token_overdue",false)) {
            showExceptionDialog("用户身份过期,请重新登录!");
        }
    }

    private void showExceptionDialog(String message) {
        // Logs out before showing the notice. The dialog cannot be cancelled, so only its button
        // closes it, and that button also drops the builder so that the next notice builds a new
        // one.
        mPresenter.logout();
        if (exceptionBuilder == null) {
            exceptionBuilder = new AlertDialog.Builder(mContext);
            exceptionBuilder.setTitle("下线通知");
            exceptionBuilder.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    exceptionBuilder = null;
                }
            });
            exceptionBuilder.setCancelable(false);
            exceptionBuilder.create();
        }
        // The message is set on every call, so a reused builder shows the latest text.
        exceptionBuilder.setMessage(message);
        exceptionBuilder.show();
    }


    @Override
    public void showVersionUpdateDialog(VersionEntity versionEntity) {
        // The entity is cached so that onResume can show the dialog again. One dialog instance is
        // reused and only its data is replaced.
        mVersionEntity = versionEntity;
        if (mVersionUpdateDialog == null) {
            mVersionUpdateDialog = new PublicVersionUpdateDialog(versionEntity);
        } else {
            mVersionUpdateDialog.setVersionEntity(versionEntity);
        }

        // The isAdded check keeps the same fragment from being shown while it is already added.
        if (mVersionUpdateDialog != null && !mVersionUpdateDialog.isAdded()) {
            mVersionUpdateDialog.show(getSupportFragmentManager(), "versionUpdateDialog");
        }
    }

    @Override
    public void loginSuccessful() {
        // Opens the main screen by its route path, then finishes this activity so that Back does
        // not return to login.
        NavigationUtils.navigate(mContext,"/app/Main1Activity");
        this.killMyself();
    }

    @Override
    public void sendSmsSuccessfully() {
        // Called after the presenter's SMS request succeeds; starts the countdown on the get-code
        // view.
        mCountDownButton.start();
    }

    @Override
    public void sendSmsFail() {
        // Called when the SMS request fails; stops the countdown.
        mCountDownButton.stop();
    }


    /**
     * 显示进度对话框
     */
    private void showProgress(boolean isShow) {
        // The dialog is created on first use and reused after that; showLoading and hideLoading
        // both go through here.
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
        //只显示进度条
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        //只显示进度条
        showProgress(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


}
