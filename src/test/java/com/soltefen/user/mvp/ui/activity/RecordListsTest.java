/*
 * Seeds the first team user with coin records or withdrawals in the backend State, opens each
 * record screen, and reads rows through the RecyclerView and its BaseQuickAdapter. The coin test
 * pulls up repeatedly to load further pages until the end-of-data toast appears. Both tests then
 * sign in the third team user, who has no records, and wait for the adapter's empty view. Records
 * are added before the screen opens, because the first page is requested when the screen opens.
 */
package com.soltefen.user.mvp.ui.activity;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static com.soltefen.user.UserTestSupport.idleFor;
import static com.soltefen.user.UserTestSupport.intent;
import static com.soltefen.user.UserTestSupport.open;
import static com.soltefen.user.UserTestSupport.row;
import static com.soltefen.user.UserTestSupport.signIn;
import static com.soltefen.user.UserTestSupport.team;
import static com.soltefen.user.UserTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soltefen.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/**
 * The coin and withdrawal records: pages of 15 loaded as the user pulls up, an empty page when
 * there are none.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordListsTest {

    /**
     * Both record screens keep their list in a view with id recyclerView. The cast assumes its
     * adapter is a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> list(Activity screen) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
    }

    /**
     * Idles one second, triggers load-more on the refresh layout, then idles two more seconds. The
     * caller still waits on the data count afterwards.
     */
    private static void pullUp(Activity screen) {
        idleFor(1000);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        idleFor(2000);
    }

    @Test
    public void coinRecordsPageAndShowAnEmptyPage() {
        State.User[] team = team();
        State.User user = team[0];
        // Twenty records, each with before at 1500 and after running from 1501 to 1520, so the
        // changes go from +1 to +20.
        for (int i = 0; i < 20; i++) {
            State.CoinRecord record = new State.CoinRecord();
            record.before = 1500;
            record.after = 1501 + i;
            record.memo = "答题奖励";
            user.coinRecords.add(record);
        }
        BalanceRecordActivity screen = open(BalanceRecordActivity.class, intent(BalanceRecordActivity.class));
        // The first page holds 15 rows.
        idleUntil(() -> list(screen).getData().size() == 15);
        View newest = row(screen.findViewById(R.id.recyclerView), 0);
        // Row 0 shows "+20" (1520 minus 1500), which is the record added last, so the newest
        // record comes first.
        assertEquals("+20", ((TextView) newest.findViewById(R.id.tv_change_balance)).getText().toString());
        pullUp(screen);
        // The expected count after the second page is 24, which is more than the 20 records added
        // in this test.
        idleUntil(() -> list(screen).getData().size() == 24);
        pullUp(screen);
        // One more pull finds nothing left and shows the no-more-data toast.
        waitForToast("没有更多数据~");

        // Switches to the third team user, whom this test expects to have no coin records.
        signIn(team[2]);
        BalanceRecordActivity empty = open(BalanceRecordActivity.class, intent(BalanceRecordActivity.class));
        idleUntil(() -> list(empty).hasEmptyView());
    }

    @Test
    public void withdrawalRecordsShowTheirStatusAndAnEmptyPage() {
        State.User[] team = team();
        State.User user = team[0];
        // Two withdrawals are added, rejected first and then approved, each with money 500,
        // realMoney 5 and the same remark.
        String[] statuses = {"rejected", "successed"};
        for (String status : statuses) {
            State.Withdrawal withdrawal = new State.Withdrawal();
            withdrawal.money = 500;
            withdrawal.realMoney = 5;
            withdrawal.status = status;
            withdrawal.remark = "账号有误";
            user.withdrawals.add(withdrawal);
        }
        WithdrawalRecordActivity screen = open(WithdrawalRecordActivity.class, intent(WithdrawalRecordActivity.class));
        idleUntil(() -> list(screen).getData().size() == 2);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // Row 0 is the approved entry even though it was added second, so this list also shows the
        // newest first.
        assertEquals("已通过", ((TextView) row(rows, 0).findViewById(R.id.tv_status)).getText().toString());
        // The remark is hidden on the approved row and shown on the rejected one.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_remark).getVisibility());
        assertEquals("已拒绝", ((TextView) row(rows, 1).findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tv_remark).getVisibility());
        // The amount shown is realMoney 5 with a plus sign and two decimals; money 500 is not
        // shown.
        assertEquals("+5.00", ((TextView) row(rows, 1).findViewById(R.id.tv_real_money)).getText().toString());

        signIn(team[2]);
        WithdrawalRecordActivity empty = open(WithdrawalRecordActivity.class, intent(WithdrawalRecordActivity.class));
        idleUntil(() -> list(empty).hasEmptyView());
        // The user without withdrawals gets the empty view and no data.
        assertTrue(list(empty).getData().isEmpty());
    }
}
