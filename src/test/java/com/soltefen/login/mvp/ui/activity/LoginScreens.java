package com.soltefen.login.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;

/**
 * A user's touches on the login screens and what they see: the toast (utilcode's carries its text
 * in its own view), the stored token, the backend stand-in's users.
 */
final class LoginScreens {
    private LoginScreens() {
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Lets ButterKnife's click debouncing re-enable the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and waits for the toast it brings. */
    static String clickForToast(View root, int id) {
        return toastAfter(() -> root.findViewById(id).performClick());
    }

    /**
     * The count is taken first, so a toast shown earlier is not mistaken for this one.
     */
    static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
        Toast toast = ShadowToast.getLatestToast();
        // utilcode's toast has its own view, so the text is read from that view instead of the
        // toast.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textOf(toast.getView());
    }

    /**
     * Depth-first; answers the first TextView's text, or null when the tree has none.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textOf(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Asks the stand-in for a code by tapping the get-code view; answers the code it sent. */
    static String requestSms(View root, int id) {
        // Cleared so a code from an earlier request can't be returned. Null means none was sent.
        Backend.get().state.lastSmsCode = null;
        clickForToast(root, id);
        return Backend.get().state.lastSmsCode;
    }

    static State.User user(String mobile, String password) {
        State.User user = Backend.get().state.newUser();
        user.mobile = mobile;
        user.password = password;
        return user;
    }

    /** The user the stored token signs in, or null. */
    static State.User signedIn() {
        return Backend.get().state.users.get(SPUtils.getInstance("share_data").getString("token"));
    }
}
