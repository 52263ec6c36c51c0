package com.soltefen.user;

import static com.soltefen.hztask.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;
import me.jessyan.armscomponent.commonres.R;

/**
 * The user area's steps as a user takes them: signed in, on a screen, tapping and typing.
 */
public final class UserTestSupport {
    private UserTestSupport() {
    }

    /**
     * The backend's users for these tests, the first signed in: 小明 (1500 coins from two answers, an
     * invitation and a commission; pay password 123456), 小红 whom he invited, 小刚 whom she invited.
     */
    public static State.User[] team() {
        // Built in order, so each member's parentId is the id of one already made.
        State.User[] team = {member("小明", 0), null, null};
        team[1] = member("小红", team[0].id);
        team[2] = member("小刚", team[1].id);
        team[0].payPassword = "123456";
        // The first member ends at 100 + 200 + 500 + 700 = 1500; the second at 300.
        gain(team[0], 100, "answer", 0);
        gain(team[0], 200, "answer", 0);
        gain(team[0], 500, "invite", team[1].id);
        gain(team[0], 700, "commission", team[1].id);
        gain(team[1], 300, "answer", 0);
        // Matches the two "answer" records given to the first member.
        Backend.get().state.taskUsers.computeIfAbsent(team[0].id, id -> new State.TaskUser()).answers = 2;
        signIn(team[0]);
        return team;
    }

    /**
     * Mobile, invite code and password follow from the backend's new id; parentId 0 means nobody
     * invited the member.
     */
    private static State.User member(String nickname, long parentId) {
        State.User user = Backend.get().state.newUser();
        user.mobile = "1380000000" + user.id;
        user.password = "123456";
        user.nickname = nickname;
        user.inviteCode = "CODE" + user.id;
        user.level = "VIP1";
        user.parentId = parentId;
        return user;
    }

    /**
     * fromId is 0 when the coins come from nobody; the memo is the kind.
     */
    public static void gain(State.User user, int coins, String kind, long fromId) {
        State.CoinRecord record = new State.CoinRecord();
        // before and after keep only the whole part of the balance.
        record.before = (int) user.balance;
        user.balance += coins;
        record.after = (int) user.balance;
        record.kind = kind;
        record.fromId = fromId;
        record.memo = kind;
        user.coinRecords.add(record);
    }

    /** Signs the user in on this device, as the login screen does. */
    public static void signIn(State.User user) {
        SPUtils.getInstance("share_data").put("token", Backend.get().state.signIn(user));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Ten rounds of running the main looper with real 20 ms pauses, giving background requests
     * time to post their answers back; slower answers need idleUntil.
     */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * No idle here: the text is set at once, and a caller wanting follow-up work idles itself.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** utilcode's ToastUtils puts the text into the toast's view. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        try {
            idleUntil(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the toast " + text + ", the last was " + toast());
        }
    }

    /** Lets animations run: the main looper's clock goes on by the time given. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the app started last, once it is started. */
    public static Intent started() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the one found is kept rather than asked
        // for again.
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types the pay password into the password popup the screen shows; six digits confirm it. */
    public static void payWith(String password) {
        // Takes the most recent popup, so the screen must have just opened it.
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.et_pwd_edit)).setText(password);
        // Six digits confirm the payment; idling lets its request run.
        idle();
    }

    /** Taps the confirm button of the dialog the screen shows. */
    public static void confirm() {
        // Idles first so the dialog is shown before its button is looked up.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Waits for the list to show the rows and gives the row at the position. */
    public static View row(RecyclerView list, int position) {
        // The row exists only after the list has laid it out, which happens on the looper.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
