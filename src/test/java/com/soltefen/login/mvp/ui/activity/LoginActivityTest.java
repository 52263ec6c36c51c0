/*
 * Drives LoginActivity's form with the LoginScreens helpers: type into fields, click, and read
 * back the toast each click brings. Users are created in the Backend before start. A login counts
 * as successful when the activity finishes and the stored token maps to the expected user; the
 * last recorded call's parameters are checked too. Other tests start the screen with a
 * token_overdue extra, or post WxAuthResponse events to the default EventBus, which the activity
 * reacts to without any click.
 */
package com.soltefen.login.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.click;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.clickForToast;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.requestSms;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.signedIn;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.toastAfter;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.type;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.login.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.util.List;

import backend.Backend;
import me.jessyan.armscomponent.commonsdk.entity.WxAuthResponse;
import me.jessyan.armscomponent.commonsdk.utils.UserManager;

/**
 * The old single-form login screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity start(Intent intent) {
        // A null intent lets Robolectric build a default one; a test passes its own only when it
        // needs an extra.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private View screen(LoginActivity activity) {
        // The decor view is the root for every findViewById the helpers make, so all views in the
        // window are reachable.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void logInWithPasswordSendsTheLoginType() {
        user("13800000010", "secret10");
        LoginActivity activity = start(null);
        type(screen(activity), R.id.et_phone_number, "13800000010");
        type(screen(activity), R.id.et_password, "secret10");
        assertEquals("ok", clickForToast(screen(activity), R.id.btn_login));
        idleUntil(activity::isFinishing);
        assertEquals("13800000010", signedIn().mobile);
        List<Backend.Call> calls = Backend.get().calls;
        // The last recorded call is the login request, and in password mode its loginType
        // parameter must be "pwd".
        assertEquals("pwd", calls.get(calls.size() - 1).param("loginType"));
    }

    @Test
    public void logInWithAnSmsCodeInCodeMode() {
        user("13800000012", "secret12");
        LoginActivity activity = start(null);
        View screen = screen(activity);
        type(screen, R.id.et_phone_number, "13800000012");
        // In code mode an empty code is refused with a toast; the code is then obtained by tapping
        // the get-code view and typed in.
        click(screen, R.id.tv_switch_login_type);
        assertEquals("验证码不能为空!", clickForToast(screen, R.id.btn_login));
        type(screen, R.id.et_verify_code, requestSms(screen, R.id.tv_get_verify_code));
        assertEquals("ok", clickForToast(screen, R.id.btn_login));
        idleUntil(activity::isFinishing);
        assertEquals("13800000012", signedIn().mobile);
    }

    @Test
    public void formChecksSwitchesClearsAndShowsThePassword() {
        View screen = screen(start(null));
        // Empty fields are reported in order: the account first, then the password once the
        // account is filled.
        assertEquals("帐号不能为空!", clickForToast(screen, R.id.btn_login));
        type(screen, R.id.et_phone_number, "13800000011");
        assertEquals("密码不能为空!", clickForToast(screen, R.id.btn_login));

        click(screen, R.id.tv_switch_login_type);
        // One tap switches to code mode, hiding the password row and showing the code row; a
        // second tap switches back.
        assertEquals("验证码登录", ((TextView) screen.findViewById(R.id.tv_login_type)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_password).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_verify_code).getVisibility());
        click(screen, R.id.tv_switch_login_type);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_password).getVisibility());

        EditText password = screen.findViewById(R.id.et_password);
        password.setText("secret11");
        ((CheckBox) screen.findViewById(R.id.cb_login_password_eye)).setChecked(true);
        // Checking the eye box makes the password visible and unchecking hides it again; both are
        // compared as the full input type flags.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        ((CheckBox) screen.findViewById(R.id.cb_login_password_eye)).setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        // Both clear buttons must empty their fields; the password is read through the same
        // EditText that was filled above.
        click(screen, R.id.ibtn_clear_phone_number);
        click(screen, R.id.ibtn_clear_password);
        assertEquals("", ((EditText) screen.findViewById(R.id.et_phone_number)).getText().toString());
        assertEquals("", password.getText().toString());
    }

    @Test
    public void anExpiredTokenInTheIntentSignsOutWithANotice() {
        SPUtils.getInstance("share_data").put("token", "t0k3n");
        // The token_overdue extra, with a token stored, shows the dialog and empties the stored
        // token at start, with no click needed.
        start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("token_overdue", true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户身份过期,请重新登录!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", SPUtils.getInstance("share_data").getString("token"));
    }

    @Test
    public void aWeChatAuthorisationPostedOnTheEventBusSignsIn() {
        start(null);
        // A cancel result only toasts. An OK result with its auth code toasts and then signs in
        // asynchronously, hence the wait on UserManager below.
        assertEquals("用户取消~~", toastAfter(() -> EventBus.getDefault().post(
                new WxAuthResponse(1, BaseResp.ErrCode.ERR_USER_CANCEL, null))));
        assertEquals("授权成功~~", toastAfter(() -> EventBus.getDefault().post(
                new WxAuthResponse(1, BaseResp.ErrCode.ERR_OK, "wx-code-1"))));
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);
        // The auth code reaches the Backend as the weixin field of its first account, and the
        // signed-in user id is 1.
        assertEquals("wx-code-1", Backend.get().state.accounts.get(0).weixin);
        assertEquals(1, UserManager.getInstance().getUserId());
    }
}
