package me.jessyan.armscomponent.commonres.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.R;

/** The gift panel's count buttons and its send check. */
@RunWith(RobolectricTestRunner.class)
public class GiftSelectViewTest {

    @Test
    public void countGoesUpAndDownButNotBelowOneAndSendNeedsAGift() {
        AppCompatActivity host = CommonresTestSupport.host();
        GiftSelectView view = CommonresTestSupport.show(host, new GiftSelectView(host));
        EditText count = view.findViewById(R.id.et_gift_count);
        count.setText("");
        view.findViewById(R.id.ibtn_add_count).performClick();
        view.findViewById(R.id.ibtn_add_count).performClick();
        assertEquals("2", count.getText().toString());
        view.findViewById(R.id.ibtn_reduce_count).performClick();
        view.findViewById(R.id.ibtn_reduce_count).performClick();
        assertEquals("1", count.getText().toString());

        view.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.public_please_select_gift), CommonresTestSupport.latestToast());
    }
}
