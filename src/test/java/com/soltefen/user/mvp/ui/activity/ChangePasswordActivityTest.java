/*
 * Drives ChangePasswordActivity under Robolectric against the in-process Backend. Each test opens
 * the screen with a title resource and a phone number, asks for a code, reads the code the backend
 * stored, types it with a new password and confirms. Success means the screen is finishing and the
 * backend user record holds the new password. Failure paths check toasts instead, and check that
 * no SMS code was stored. Codes are read from the shared backend state, keyed by phone and
 * purpose.
 */
package com.soltefen.user.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.user.UserTestSupport.click;
import static com.soltefen.user.UserTestSupport.intent;
import static com.soltefen.user.UserTestSupport.open;
import static com.soltefen.user.UserTestSupport.signIn;
import static com.soltefen.user.UserTestSupport.team;
import static com.soltefen.user.UserTestSupport.type;
import static com.soltefen.user.UserTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltefen.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/**
 * The login password and the pay password, each changed with the SMS code sent to the user's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * The title resource decides which password the screen changes. The two cases use different
     * SMS keys: "resetpwd" for the login password and "editPayPwd" for the pay password.
     */
    private static ChangePasswordActivity openFor(int title, String phone) {
        return open(ChangePasswordActivity.class, intent(ChangePasswordActivity.class)
                .putExtra("titleResId", title).putExtra("phoneNumber", phone));
    }

    /**
     * Waits first because the code request is answered asynchronously; reading at once could
     * return null and type an empty code. The key is the phone, a slash and the purpose, as in
     * "13800000001/resetpwd".
     */
    private static String smsFor(String key) {
        idleUntil(() -> Backend.get().state.smsCodes.containsKey(key));
        return Backend.get().state.smsCodes.get(key);
    }

    @Test
    public void changesTheLoginPasswordWithAnSmsCode() {
        State.User user = team()[0];
        ChangePasswordActivity screen = openFor(R.string.user_change_login_password, user.mobile);
        click(screen, R.id.tv_get_verify_code);
        // The phone in this key is written out rather than taken from user.mobile, so it must
        // match the first team user's mobile.
        type(screen, R.id.et_verify_code, smsFor("13800000001/resetpwd"));
        type(screen, R.id.et_password, "newpass1");
        click(screen, R.id.btn_confirm);
        // The password is asserted only after the screen starts finishing, so the backend has
        // already handled the change.
        idleUntil(screen::isFinishing);
        assertEquals("newpass1", user.password);
    }

    @Test
    public void setsThePayPasswordWithAnSmsCode() {
        State.User user = team()[1];
        // The pay-password case signs the user in before opening the screen; the login-password
        // case does not.
        signIn(user);
        ChangePasswordActivity screen = openFor(R.string.user_change_pay_password, user.mobile);
        click(screen, R.id.tv_get_verify_code);
        type(screen, R.id.et_verify_code, smsFor("13800000002/editPayPwd"));
        type(screen, R.id.et_password, "12345");
        click(screen, R.id.btn_confirm);
        // A five-digit pay password is refused locally. The same screen and the same SMS code are
        // then reused with a six-digit one.
        waitForToast("二级密码必须是六位纯数字!");
        type(screen, R.id.et_password, "654321");
        click(screen, R.id.btn_confirm);
        idleUntil(screen::isFinishing);
        assertEquals("654321", user.payPassword);
    }

    @Test
    public void checksThePhoneTheCodeAndThePasswordFirst() {
        // Called only to set up the backend; none of its users is used here.
        team();
        ChangePasswordActivity badPhone = openFor(R.string.user_change_login_password, "12345");
        click(badPhone, R.id.tv_get_verify_code);
        waitForToast("手机号不能为空/不可用!");
        // A phone of "12345" fails the check before any request is sent, so the code map stays
        // empty.
        assertTrue(Backend.get().state.smsCodes.isEmpty());

        ChangePasswordActivity screen = openFor(R.string.user_change_login_password, "13800000001");
        // The checks run in order: the code must be present, the login password must be at least
        // six characters, and only then is the code checked by the backend. "000000" passes the
        // local checks but is rejected by the backend.
        click(screen, R.id.btn_confirm);
        waitForToast("验证码不能为空/不可用!");
        type(screen, R.id.et_verify_code, "000000");
        type(screen, R.id.et_password, "12345");
        click(screen, R.id.btn_confirm);
        waitForToast("登录密码不能小于六位数!");
        type(screen, R.id.et_password, "123456");
        click(screen, R.id.btn_confirm);
        waitForToast("验证码不正确");
        // After a wrong code the screen stays open.
        assertFalse(screen.isFinishing());
    }
}
