/*
 * Drives the register screen through its UI. Each registration test first builds the login
 * activity and taps its register link inside the login fragment. It then launches RegisterActivity
 * with the intent the login screen started, so the register screen gets the same component and
 * extras as in the app. Fields are filled by id, and toasts are read through the LoginScreens
 * helpers. The created user is checked directly in the backend's state, while the result-screen
 * test builds its activity on its own.
 */
package com.soltefen.login.mvp.ui.activity;

import static com.soltefen.login.mvp.ui.activity.LoginScreens.click;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.clickForToast;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.requestSms;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.type;
import static com.soltefen.login.mvp.ui.activity.LoginScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.soltefen.login.R;
import com.soltefen.login.mvp.ui.fragment.NewLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;

/**
 * The stand-alone register screen, opened from the login tab, and the registration result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity openFromLogin() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // Idling the main looper lets the login activity add its fragments before the fragment
        // list is searched for the one holding the register link.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewLoginFragment) {
                click(fragment.getView(), R.id.tv_register_account);
            }
        }
        // The started intent is read from the shadow only after the click, so this must follow the
        // loop above.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @Test
    public void registerReturnsToLoginWithTheAccountMade() {
        RegisterActivity activity = openFromLogin();
        View screen = activity.getWindow().getDecorView();
        type(screen, R.id.et_phone_number, "13800000020");
        // The phone is typed before the code is requested, because the other test shows the
        // request is refused while the phone field is empty.
        type(screen, R.id.et_verify_code, requestSms(screen, R.id.tv_get_verify_code));
        type(screen, R.id.et_password, "secret20");
        type(screen, R.id.et_referee_phone, "13900000000");
        assertEquals("ok", clickForToast(screen, R.id.btn_register));
        // A successful registration toasts "ok" and finishes the screen, sending the user back to
        // login.
        assertTrue(activity.isFinishing());
        State.User user = Backend.get().state.userByMobile("13800000020");
        assertEquals("secret20", user.password);
        assertEquals("13900000000", user.referrer);
        // Registering does not sign in: no token is written to share_data, and utilcode's
        // getString gives an empty string for a missing key.
        assertEquals("", SPUtils.getInstance("share_data").getString("token"));
    }

    @Test
    public void registerChecksItsFieldsAndTheServerAnUsedPhone() {
        // This mobile is registered beforehand, so once every local check passes, the last click
        // reaches the server's already-registered reply.
        user("13800000021", "secret21");
        View screen = openFromLogin().getWindow().getDecorView();
        // Each click reports only the first failing check, in order: the phone before the code
        // request, then the verify code, then the password length.
        assertEquals("手机号不能为空/不可用!", clickForToast(screen, R.id.tv_get_verify_code));
        type(screen, R.id.et_phone_number, "13800000021");
        assertEquals("验证码不能为空/不可用!", clickForToast(screen, R.id.btn_register));
        type(screen, R.id.et_verify_code, "000000");
        type(screen, R.id.et_password, "12345");
        // A five-character password is refused on the client, and six characters pass that check.
        assertEquals("登录密码不能小于六位数!", clickForToast(screen, R.id.btn_register));
        type(screen, R.id.et_password, "123456");
        assertEquals("手机号已被注册", clickForToast(screen, R.id.btn_register));
    }

    @Test
    public void registerSuccessfulClosesOnItsButton() {
        // The result screen is built with no intent, and tapping its R.id.btn finishes it.
        RegisterSuccessfulActivity activity = Robolectric.buildActivity(RegisterSuccessfulActivity.class).setup().get();
        click(activity.getWindow().getDecorView(), R.id.btn);
        assertTrue(activity.isFinishing());
    }
}
