/*
 * Tests NewLoginActivity, whose fragments hold a login tab and a register tab. start() finds both
 * tab views once; the tests then type, click and read toasts through the LoginScreens helpers.
 * Users are set up in the Backend before start. A login counts as done when the activity finishes
 * and the stored token maps to a user with the typed phone. The forgot-password test builds
 * ForgotPasswordActivity from the intent the login tab starts, then logs in with the new password.
 */
package com.soltefen.login.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.click;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.clickForToast;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.requestSms;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.signedIn;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.type;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.soltefen.login.R;
import com.soltefen.login.mvp.ui.fragment.NewLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The login screen (/login/LoginActivity) with its two tabs, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    /**
     * Set by start and used by the helpers, so start must run before any of them.
     */
    private NewLoginActivity activity;
    /** The views of the login tab and of the register tab. */
    private View login;
    /**
     * Null until start assigns it, like login.
     */
    private View register;

    private void start() {
        activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Idling runs the pending fragment transactions, so getFragments returns both tabs with
        // their views created.
        shadowOf(Looper.getMainLooper()).idle();
        // Any fragment that is not a NewLoginFragment is taken as the register tab.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewLoginFragment) {
                login = fragment.getView();
            } else {
                register = fragment.getView();
            }
        }
    }

    private void logIn(String phone, String password) {
        type(login, R.id.et_phone_number, phone);
        type(login, R.id.et_password, password);
        assertEquals("ok", clickForToast(login, R.id.btn_login));
        // After the "ok" toast the helper waits for the finish, then compares the signed-in user's
        // mobile with the typed phone.
        idleUntil(activity::isFinishing);
        assertEquals(phone, signedIn().mobile);
    }

    @Test
    public void registerOnTheRegisterTabSignsIn() {
        start();
        // Selecting tab 1 shows the register page; its views were already found in start.
        activity.tabLayout.getTabAt(1).select();
        type(register, R.id.et_phone_number, "13800000001");
        String code = requestSms(register, R.id.tv_get_verify_code);
        // The get-code view is disabled right after the code is requested.
        assertFalse(register.findViewById(R.id.tv_get_verify_code).isEnabled());
        type(register, R.id.et_verify_code, code);
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_pay_password, "123456");
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        assertEquals("ok", clickForToast(register, R.id.btn_register));
        idleUntil(activity::isFinishing);
        assertEquals("13800000001", signedIn().mobile);
        // The pay password typed on register is saved on the user as payPassword.
        assertEquals("123456", signedIn().payPassword);
    }

    @Test
    public void registerChecksEachFieldThenTheServerTheCode() {
        start();
        // Checks run in a fixed order, each passing only once the previous field is fixed:
        // agreement box, phone (seven digits fail), code, login password (five characters fail,
        // six pass), pay password (three fail, six pass). Only after all of these does the server
        // check the code, and it rejects "000000".
        assertEquals("请先阅读并勾选《隐私协议》!", clickForToast(register, R.id.btn_register));
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        type(register, R.id.et_phone_number, "1380000");
        assertEquals("手机号不能为空/不可用!", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_phone_number, "13800000001");
        assertEquals("验证码不能为空/不可用!", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_verify_code, "000000");
        type(register, R.id.et_password, "12345");
        assertEquals("登录密码不能小于六位数!", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_password, "123456");
        type(register, R.id.et_pay_password, "123");
        assertEquals("二级密码必须是六位数!", clickForToast(register, R.id.btn_register));
        type(register, R.id.et_pay_password, "123456");
        assertEquals("验证码不正确", clickForToast(register, R.id.btn_register));
        // No account exists afterwards, so none of the refused attempts registered anyone.
        assertTrue(Backend.get().state.accounts.isEmpty());
    }

    @Test
    public void logInWithPassword() {
        user("13800000002", "secret2");
        start();
        logIn("13800000002", "secret2");
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        user("13800000002", "secret2");
        start();
        type(login, R.id.et_phone_number, "13800000002");
        type(login, R.id.et_password, "secret3");
        // The server's message appears as the toast, the activity stays open and no token is
        // stored, so signedIn finds no user.
        assertEquals("密码错误", clickForToast(login, R.id.btn_login));
        assertFalse(activity.isFinishing());
        assertNull(signedIn());
    }

    @Test
    public void logInWithAnSmsCode() {
        user("13800000003", "secret3");
        start();
        // Switching to code mode hides the password row before the phone and code are typed.
        click(login, R.id.tv_switch_login_type);
        assertEquals(View.GONE, login.findViewById(R.id.rl_password).getVisibility());
        type(login, R.id.et_phone_number, "13800000003");
        type(login, R.id.et_verify_code, requestSms(login, R.id.tv_get_verify_code));
        assertEquals("ok", clickForToast(login, R.id.btn_login));
        idleUntil(activity::isFinishing);
        assertEquals("13800000003", signedIn().mobile);
    }

    @Test
    public void loginChecksItsFields() {
        start();
        assertEquals("手机号不能为空/不可用!", clickForToast(login, R.id.btn_login));
        type(login, R.id.et_phone_number, "13800000004");
        assertEquals("密码不能为空!", clickForToast(login, R.id.btn_login));
        click(login, R.id.tv_switch_login_type);
        assertEquals("验证码不能为空!", clickForToast(login, R.id.btn_login));
        // The Backend still has no users after the refused attempts.
        assertTrue(Backend.get().state.users.isEmpty());
    }

    @Test
    public void forgotPasswordResetsItForTheNextLogin() {
        user("13800000005", "secret5");
        start();
        click(login, R.id.tv_forgot_pwd);
        // The forgot-password link starts an intent, and that intent is reused to build
        // ForgotPasswordActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        View screen = forgot.getWindow().getDecorView();
        type(screen, R.id.et_phone, "13800000005");
        type(screen, R.id.et_verify_code, requestSms(screen, R.id.tv_get_verify_code));
        type(screen, R.id.et_password, "newpass5");
        assertEquals("ok", clickForToast(screen, R.id.btn_confirm));
        // The reset screen finishes on success, and the login that follows uses the new password,
        // so the change reached the Backend.
        assertTrue(forgot.isFinishing());
        logIn("13800000005", "newpass5");
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() {
        // With version code 99 the screen adds the update dialog; the wait ends once a fragment
        // with that tag appears.
        Backend.get().state.data.getAsJsonObject("version").addProperty("version_code", 99);
        start();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("versionUpdateDialog") != null);
    }

    @Test
    public void backTwiceExits() {
        start();
        // The first back press only toasts and keeps the activity open; the second finishes it.
        activity.onBackPressed();
        assertEquals("再按一次退出答题任务", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
