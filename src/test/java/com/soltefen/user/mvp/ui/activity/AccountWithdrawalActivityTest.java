/*
 * Seeds a team whose first member is signed in with 1500 coins and pay password 123456. It drives
 * the add-account and withdrawal screens through clicks, typed text, the pay password popup and
 * confirm dialogs, waiting on each step's toast. Accounts a test needs up front are written
 * straight into the user's backend record. Outcomes are checked both on screen and in that record.
 */
package com.soltefen.user.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.user.UserTestSupport.click;
import static com.soltefen.user.UserTestSupport.confirm;
import static com.soltefen.user.UserTestSupport.intent;
import static com.soltefen.user.UserTestSupport.open;
import static com.soltefen.user.UserTestSupport.payWith;
import static com.soltefen.user.UserTestSupport.row;
import static com.soltefen.user.UserTestSupport.team;
import static com.soltefen.user.UserTestSupport.started;
import static com.soltefen.user.UserTestSupport.type;
import static com.soltefen.user.UserTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltefen.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import backend.State;

/**
 * Payout accounts and withdrawal: adding an account with its QR image and the pay password,
 * withdrawing the balance, deleting an account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalActivityTest {
    /**
     * The signed-in first team member, whose payAccounts, balance and withdrawals are read after
     * the screens act.
     */
    private State.User user;

    @Before
    public void signInTheSeedUser() {
        user = team()[0];
    }

    private void addAccount(String username) {
        State.PayAccount account = new State.PayAccount();
        // Ids come from the backend's shared counter, so they stay distinct from accounts the app
        // adds.
        account.id = ++Backend.get().state.lastPayAccountId;
        account.bankCode = "ALIPAY";
        account.username = username;
        account.mobile = "alipay@" + username;
        user.payAccounts.add(account);
    }

    private AccountWithdrawalActivity openWithdrawal() {
        AccountWithdrawalActivity screen = open(AccountWithdrawalActivity.class, intent(AccountWithdrawalActivity.class));
        // The coin label is filled only after the withdrawal info loads, so callers get a loaded
        // screen.
        idleUntil(() -> ((TextView) screen.findViewById(R.id.tv_withdrawal_coin)).getText().length() > 0);
        return screen;
    }

    @Test
    public void addsAWeChatAccountWithAQrImageAndThePayPassword() throws Exception {
        // With these extras the Alipay option is hidden, leaving WeChat as the account type.
        AddWithdrawalModeActivity screen = open(AddWithdrawalModeActivity.class, intent(AddWithdrawalModeActivity.class)
                .putExtra("withWechatStatus", 0).putExtra("withAlipayStatus", 1));
        assertEquals(View.GONE, screen.findViewById(R.id.rbtn_alipay).getVisibility());
        // Submit checks the real name first, and only then the QR image.
        click(screen, R.id.btn_submit);
        waitForToast("真实姓名不能为空!");
        type(screen, R.id.et_real_name, "张三");
        type(screen, R.id.et_phone, "wx-zhangsan");
        click(screen, R.id.btn_submit);
        waitForToast("请添加收款码!");

        // Tapping the image starts a picker for result. A small file with a PNG header is written
        // to the cache and returned as that result's data, and the upload answers "ok".
        click(screen, R.id.iv_qr_code);
        File picture = new File(screen.getCacheDir(), "qr.png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("ok");

        click(screen, R.id.btn_submit);
        // A wrong pay password is refused and the screen stays open; the right one finishes it
        // with RESULT_OK.
        payWith("000000");
        waitForToast("二级密码错误");
        click(screen, R.id.btn_submit);
        payWith("123456");
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        State.PayAccount account = user.payAccounts.get(0);
        assertEquals("WECHAT", account.bankCode);
        assertEquals("张三", account.username);
        assertTrue(account.collectionCode.contains("/files/"));
    }

    @Test
    public void withdrawsTheBalanceWithThePayPassword() {
        addAccount("李四");
        AccountWithdrawalActivity screen = openWithdrawal();
        assertEquals("1500", ((TextView) screen.findViewById(R.id.tv_withdrawal_coin)).getText().toString());
        // 1500 coins show as 15.0 money, that is 100 coins per unit.
        assertEquals("15.0", ((TextView) screen.findViewById(R.id.tv_real_money)).getText().toString());
        click(screen, R.id.btn_submit);
        waitForToast("请选择一个提现账号！！");

        // Tapping the first row selects the account to withdraw to.
        row(screen.findViewById(R.id.rv_withdrawal_type), 0).performClick();
        click(screen, R.id.btn_submit);
        payWith("111111");
        waitForToast("二级密码错误");
        // A refused password leaves the balance untouched at 1500.
        assertEquals(1500, (int) user.balance);
        click(screen, R.id.btn_submit);
        payWith("123456");
        idleUntil(() -> "0".equals(((TextView) screen.findViewById(R.id.tv_withdrawal_coin)).getText().toString()));
        // The whole 1500 is withdrawn, leaving 0, so a further submit is refused for low balance.
        assertEquals(1500, user.withdrawals.get(0).money);
        click(screen, R.id.btn_submit);
        waitForToast("余额不足！！");
    }

    @Test
    public void withoutAnAccountTheAddScreenOpens() {
        AccountWithdrawalActivity screen = openWithdrawal();
        // With no accounts, submitting shows a prompt and opens the add screen, and the menu item
        // opens it as well.
        click(screen, R.id.btn_submit);
        waitForToast("请添加提现账号！！");
        assertEquals(AddWithdrawalModeActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.item_add_withdrawal_account);
        assertEquals(AddWithdrawalModeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void deletingTheSelectedAccountLeavesNoneSelected() {
        addAccount("王五");
        addAccount("赵六");
        AccountWithdrawalActivity screen = openWithdrawal();
        RecyclerView accounts = screen.findViewById(R.id.rv_withdrawal_type);
        // The first row is selected and then deleted through its icon and the confirm dialog. The
        // remaining account is not selected, so submit asks for one again.
        row(accounts, 0).performClick();
        row(accounts, 0).findViewById(R.id.iv_delete).performClick();
        confirm();
        idleUntil(() -> accounts.getAdapter().getItemCount() == 1);
        assertEquals("赵六", user.payAccounts.get(0).username);
        click(screen, R.id.btn_submit);
        waitForToast("请选择一个提现账号！！");
    }
}
