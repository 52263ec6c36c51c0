/*
 * Shows the payment-password popup and the generic select popup anchored on the host's decor view.
 * Each owner's PopupWindow is read reflectively from a private field named popup, and its content
 * view is touched the way a user would: number-pad keys by adapter position, list rows, the cancel
 * button and the backdrop. The password popup dims the host window while it is shown, and the
 * alpha is back to 1 after its listener dismisses it.
 */
package me.jessyan.armscomponent.commonres.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.R;

/** The password pad and the list popup, shown over a screen and touched as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        host = CommonresTestSupport.host();
    }

    /**
     * Reads the field by name, so the tests break if either popup class renames popup.
     */
    private static PopupWindow window(Object owner) {
        return ReflectionHelpers.getField(owner, "popup");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so every tapped
     * position must already be on screen.
     */
    private static void tap(View content, int listId, int... positions) {
        for (int position : positions) {
            ((RecyclerView) content.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /**
     * Runs the popup's own show call, then idles the looper so the window is attached before its
     * state and content are read.
     */
    private View show(Object owner, Runnable show) {
        show.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window(owner).isShowing());
        return window(owner).getContentView();
    }

    @Test
    public void passwordPadTypesDeletesAndReportsSixDigits() {
        List<String> passwords = new ArrayList<>();
        // The listener dismisses the window itself, which lets the test check afterwards that the
        // host alpha is restored.
        PaymentPasswordPopup popup = new PaymentPasswordPopup(host, "Tip", "Password", 12.5f, (window, pwd) -> {
            passwords.add(pwd);
            window.dismiss();
        });
        View content = show(popup, () -> popup.show(host.getWindow().getDecorView()));
        // While the popup is shown the host window is dimmed to alpha 0.8.
        assertEquals(0.8f, host.getWindow().getAttributes().alpha, 0);
        // The amount 12.5 is shown with two decimals.
        assertEquals("12.50", text(content, R.id.tv_money));
        // Key 11 removes the last digit and key 9 adds nothing, so these five taps leave two
        // digits and the listener is not called.
        tap(content, R.id.rv_number_keyboard, 0, 1, 11, 9, 1); // 1 2 delete (blank) 2
        assertEquals("12", text(content, R.id.et_pwd_edit));
        assertTrue(passwords.isEmpty());
        // Positions 2, 3 and 4 type 3, 4 and 5, and position 10 types 0. The sixth digit fires the
        // listener with "123450", and the dismiss it performs resets the alpha to 1.
        tap(content, R.id.rv_number_keyboard, 2, 3, 4, 10); // 3 4 5 0
        assertEquals(Arrays.asList("123450"), passwords);
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void passwordPadWithoutMoneyHidesTheAmountAndClosesOnATapAround() {
        // An amount of 0 hides the money row.
        PaymentPasswordPopup popup = new PaymentPasswordPopup(host, "Tip", "Password", 0, (window, pwd) -> { });
        View content = show(popup, () -> popup.show(host.getWindow().getDecorView()));
        assertEquals(View.GONE, content.findViewById(R.id.ll_money).getVisibility());
        // A tap on the backdrop view around the pad closes the popup.
        content.findViewById(R.id.view_popup_password).performClick();
        assertFalse(window(popup).isShowing());
    }

    @Test
    public void selectPopupShowsRowsReportsTheTappedOneAndCancels() {
        List<Integer> picked = new ArrayList<>();
        // SelectPopup leaves row binding to convert, which here writes the item's text into
        // tv_content.
        SelectPopup<String> popup = new SelectPopup<String>(host, "Pick", Arrays.asList("Camera", "Album"),
                (adapter, view, position) -> picked.add(position)) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        View content = show(popup, () -> popup.show(host.getWindow().getDecorView()));
        assertEquals("Pick", text(content, R.id.tv_title));
        RecyclerView rows = content.findViewById(R.id.recyclerView);
        assertEquals("Album", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // Tapping row 1 reports position 1 and closes the popup.
        tap(content, R.id.recyclerView, 1);
        assertEquals(Arrays.asList(1), picked);
        assertFalse(window(popup).isShowing());

        // The same instance can be shown again. Cancel closes it without reporting, so picked
        // still holds one entry.
        content = show(popup, () -> popup.show(host.getWindow().getDecorView()));
        content.findViewById(R.id.btn_cancel).performClick();
        assertFalse(window(popup).isShowing());
        assertEquals(1, picked.size());
    }
}
