/*
 * Hosts RedPacketRewardDialog in a bare FragmentActivity and checks three things. The coin cap
 * given to its constructor shows in the reward label, the close button dismisses the dialog, and
 * the value survives recreation of the host activity.
 */
package com.soltefen.task.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.soltefen.task.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The red-packet reward dialog shows the most a red packet can add, and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRewardDialogTest {

    @Test
    public void showsTheMaximumRewardAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RedPacketRewardDialog dialog = new RedPacketRewardDialog(100);
        dialog.show(host.getSupportFragmentManager(), "redpacket");
        // Running the looper commits the show transaction, so getDialog returns the created
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertEquals("最高 +100", ((TextView) shown.findViewById(R.id.tv_max_reward_coin)).getText().toString());

        shown.findViewById(R.id.ibtn_close).performClick();
        // The dismissal takes effect only after the looper runs, so the check waits for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
    }

    @Test
    public void keepsTheMaximumRewardWhenTheScreenIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new RedPacketRewardDialog(30).show(controller.get().getSupportFragmentManager(), "redpacket");
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the fragment manager rebuilds the dialog fragment itself, not through
        // the constructor call above. The label therefore shows "+30" only if the value is kept
        // across the restore.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored fragment is found by the tag passed to show.
        DialogFragment restored = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("redpacket");
        assertEquals("最高 +30", ((TextView) restored.getDialog().findViewById(R.id.tv_max_reward_coin)).getText().toString());
    }
}
