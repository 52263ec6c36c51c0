/*
 * Builds Main1Activity, switches its ViewPager to page 2 and waits until a UserFragment exists and
 * shows the first team user's nickname; every test calls openTab first. Tests then read text
 * views, click grid rows and links and check the next started intent. They also change backend
 * state and refresh or pause and resume to watch the tab reload, recreate the activity to see the
 * QQ dialog restored, and log out. The controller and the fragment are kept in fields so the
 * helpers and the recreate test can reach the current instances.
 */
package com.soltefen.user.mvp.ui.fragment;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.user.UserTestSupport.click;
import static com.soltefen.user.UserTestSupport.confirm;
import static com.soltefen.user.UserTestSupport.idleFor;
import static com.soltefen.user.UserTestSupport.row;
import static com.soltefen.user.UserTestSupport.team;
import static com.soltefen.user.UserTestSupport.started;
import static com.soltefen.user.UserTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltefen.hztask.mvp.ui.activity.Main1Activity;
import com.soltefen.user.R;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;

/**
 * The user tab of the main screen: the user's data, the grid and links, the invite code copied,
 * logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    /**
     * The first team user. Tests change its fields directly to simulate data changed on the
     * server.
     */
    private State.User user;
    /**
     * Kept so tests can pause, resume and recreate the activity.
     */
    private ActivityController<Main1Activity> host;
    /**
     * Reassigned after recreation, because the old fragment instance is replaced.
     */
    private Fragment tab;

    @Before
    public void signIn() {
        // Switches ARouter to debug mode before any screen routes.
        ARouter.openDebug();
        user = team()[0];
        // Grants storage and fine-location permissions to the application before any screen is
        // built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void openTab() {
        // setup() takes the activity through create, start and resume.
        host = Robolectric.buildActivity(Main1Activity.class).setup();
        ((ViewPager) host.get().findViewById(com.soltefen.hztask.R.id.viewPager)).setCurrentItem(2);
        // The lambda assigns tab as a side effect, so the field holds the fragment once the wait
        // ends.
        idleUntil(() -> (tab = host.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserFragment).findFirst().orElse(null)) != null);
        // The nickname appearing marks the first load of user data as done.
        idleUntil(() -> "小明".equals(text(R.id.tv_nickname)));
    }

    private String text(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private RecyclerView grid() {
        return tab.getView().findViewById(R.id.rv_functon);
    }

    @Test
    public void showsTheUsersDataAndRefreshes() {
        openTab();
        assertEquals("1500", text(R.id.tv_balance));
        assertEquals("2\n答题数量", text(R.id.tv_guessed_qty));
        assertEquals("1\n邀请人数", text(R.id.tv_invite_number));
        assertEquals("CODE1", text(R.id.tv_my_invite_code));
        // With no operator set, the operator label shows a placeholder.
        assertEquals("暂无", text(R.id.tv_my_operatpr));
        // Total list, coin records and pay password are switched on by the server.
        assertEquals(6, grid().getAdapter().getItemCount());

        user.balance = 42;
        user.operation = "13800000002";
        // Setting pass_type to 0 in the server's user_center data switches off the pay-password
        // cell, taking the grid from 6 to 5.
        Backend.get().state.data.getAsJsonObject("user_center").addProperty("pass_type", 0);
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh starts with an animation, so the test idles before waiting for the new
        // balance.
        idleFor(2000);
        idleUntil(() -> "42".equals(text(R.id.tv_balance)));
        assertEquals("13800000002", text(R.id.tv_my_operatpr));
        assertEquals(5, grid().getAdapter().getItemCount());
        // Each return to the tab loads again, without doubling the grid.
        user.balance = 7;
        // Pausing then resuming stands for leaving the tab and coming back.
        host.pause().resume();
        idleUntil(() -> "7".equals(text(R.id.tv_balance)));
        // The count stays at 5, so reloading replaces the grid items rather than adding to them.
        assertEquals(5, grid().getAdapter().getItemCount());
    }

    @Test
    public void eachGridItemAndLinkOpensItsScreen() {
        openTab();
        // Grid rows 0 to 4 open these screens in this order; ChangePasswordActivity appears twice,
        // for the login password and the pay password.
        Class<?>[] screens = {SubordinateListActivity.class, BalanceRecordActivity.class, InviteFriendsActivity.class,
                ChangePasswordActivity.class, ChangePasswordActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(grid(), i).performClick();
            // The next started intent is read after each click, so each click is matched to its
            // own screen.
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // Row 5 opens no screen; it reports that the app is up to date.
        row(grid(), 5).performClick();
        waitForToast("已是最新版本!!");

        // These links are looked up by id from the host activity and must each start the screen at
        // the same index in linked.
        int[] links = {R.id.tv_withdrawal_record, R.id.tv_immediate_withdrawal, R.id.tv_invite_number, R.id.tv_set_my_operatpr};
        Class<?>[] linked = {WithdrawalRecordActivity.class, AccountWithdrawalActivity.class, SubordinateListActivity.class,
                SetOperatorActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(host.get(), links[i]);
            assertEquals(linked[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void aQqGroupTakesThePlaceOfTheWithdrawalScreen() {
        // Set before openTab so the first load already carries the QQ number.
        Backend.get().state.data.getAsJsonObject("user_center").addProperty("app_qq", "123456789");
        openTab();
        click(host.get(), R.id.tv_immediate_withdrawal);
        // The dialog is found by its tag in the tab's child fragment manager, not the activity's.
        DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("JoinQqGroupDialog");
        assertTrue(dialog.getDialog().isShowing());
        // The system recreates the dialog with the screen; it still names the group.
        host.recreate();
        // After recreation both the fragment and its restored dialog are new instances, so the
        // test waits for both before reading.
        idleUntil(() -> (tab = host.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserFragment).findFirst().orElse(null)) != null
                && tab.getChildFragmentManager().findFragmentByTag("JoinQqGroupDialog") != null);
        dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("JoinQqGroupDialog");
        // The restored dialog's message still includes the QQ number from the server data.
        assertEquals("请加入QQ群提现：123456789",
                ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void copiesTheInviteCode() {
        openTab();
        click(host.get(), R.id.tv_copy_invitation_code);
        ClipboardManager clipboard = (ClipboardManager) host.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets exactly the invite code.
        assertEquals("CODE1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggingOutLeavesForTheLoginScreen() {
        openTab();
        click(host.get(), R.id.btn_quit_login);
        confirm();
        // Logging out clears the token from the "share_data" preferences and finishes the main
        // screen.
        assertNull(SPUtils.getInstance("share_data").getString("token", null));
        assertTrue(host.get().isFinishing());
        // The login route: its screen once the login area is built, named by debug ARouter until then.
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("/login/LoginActivity")
                || shadowOf(app).peekNextStartedActivity() != null
                && shadowOf(app).peekNextStartedActivity().getComponent().getClassName().startsWith("com.soltefen.login"));
    }
}
