/*
 * Writes check_code_type into the backend's config JSON, saves it through ConfigManager as the app
 * config, then opens SetOperatorActivity with an "operator" extra. With the flag set to 1, the
 * verify-code row is shown and confirming needs the SMS code sent to the typed operator phone.
 * With 0, the row is gone and confirming sets the operator directly. Success means the screen is
 * finishing and the first team user's operation field holds the new phone.
 */
package com.soltefen.user.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.user.UserTestSupport.click;
import static com.soltefen.user.UserTestSupport.intent;
import static com.soltefen.user.UserTestSupport.open;
import static com.soltefen.user.UserTestSupport.team;
import static com.soltefen.user.UserTestSupport.type;
import static com.soltefen.user.UserTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soltefen.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.State;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;

/**
 * Setting the operator: with an SMS code sent to the operator's phone when the app's configuration
 * asks for one, without otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class SetOperatorActivityTest {

    /** The configuration as the splash keeps it. */
    private static void configure(int smsStep) {
        // Changes the backend's config object in place and then stores a copy through
        // ConfigManager. Both tests call this before opening the screen, whose code-row visibility
        // is checked right after it opens.
        JsonObject config = Backend.get().state.data.getAsJsonObject("config");
        config.addProperty("check_code_type", smsStep);
        ConfigManager.getInstance().saveAppConfigInfo(new Gson().fromJson(config, AppConfigInfo.class));
    }

    @Test
    public void setsTheOperatorWithTheSmsStep() {
        configure(1);
        State.User user = team()[0];
        // An empty operator extra leaves the field blank for the first validation.
        SetOperatorActivity screen = open(SetOperatorActivity.class, intent(SetOperatorActivity.class).putExtra("operator", ""));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_verify_code).getVisibility());
        click(screen, R.id.btn_confirm);
        // Validation runs in order: the operator must be present first, then the code.
        waitForToast("操作员不能为空!");
        type(screen, R.id.et_operator, "13800000002");
        click(screen, R.id.btn_confirm);
        waitForToast("验证码不能为空!");
        click(screen, R.id.tv_get_verify_code);
        // The code is keyed by the typed operator phone with purpose "mobilelogin", not by the
        // signed-in user's phone.
        idleUntil(() -> Backend.get().state.smsCodes.containsKey("13800000002/mobilelogin"));
        type(screen, R.id.et_verify_code, Backend.get().state.smsCodes.get("13800000002/mobilelogin"));
        click(screen, R.id.btn_confirm);
        // The operation field is asserted only after the screen finishes, so the backend has
        // already stored it.
        idleUntil(screen::isFinishing);
        assertEquals("13800000002", user.operation);
    }

    @Test
    public void setsTheOperatorWithoutTheSmsStep() {
        configure(0);
        State.User user = team()[0];
        // The extra pre-fills the field with the current operator. The clear button empties it so
        // the new number replaces it rather than being appended.
        SetOperatorActivity screen = open(SetOperatorActivity.class, intent(SetOperatorActivity.class).putExtra("operator", "13800000002"));
        // With the flag at 0 the code row is gone, so confirming needs no code.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_verify_code).getVisibility());
        click(screen, R.id.ibtn_clear_operator);
        type(screen, R.id.et_operator, "13800000003");
        click(screen, R.id.btn_confirm);
        idleUntil(screen::isFinishing);
        assertEquals("13800000003", user.operation);
    }
}
