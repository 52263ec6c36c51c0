/*
 * Exercises the gift panel alone and next to a list built from its inner GiftAdapter. The count
 * field is driven by the add and reduce buttons. Send is checked in two states: with no gift
 * chosen it only toasts, and after a row tap it hands that row's gift to the click listener.
 * Because the adapter is an inner class created from the panel instance, a row tap selects the
 * gift on that same panel.
 */
package me.jessyan.armscomponent.commonres.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.armscomponent.commonres.CommonresTestSupport;
import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonsdk.entity.GiftEntity;

/** The gift panel's count buttons and its send check. */
@RunWith(RobolectricTestRunner.class)
public class GiftSelectViewTest {

    @Test
    public void countGoesUpAndDownButNotBelowOneAndSendNeedsAGift() {
        AppCompatActivity host = CommonresTestSupport.host();
        GiftSelectView view = CommonresTestSupport.show(host, new GiftSelectView(host));
        EditText count = view.findViewById(R.id.et_gift_count);
        // Starting from a blank field shows that add treats blank as zero, so two taps give "2".
        count.setText("");
        view.findViewById(R.id.ibtn_add_count).performClick();
        view.findViewById(R.id.ibtn_add_count).performClick();
        assertEquals("2", count.getText().toString());
        // From 2 the first reduce gives 1, and the second leaves it at 1 because the count never
        // drops below one.
        view.findViewById(R.id.ibtn_reduce_count).performClick();
        view.findViewById(R.id.ibtn_reduce_count).performClick();
        assertEquals("1", count.getText().toString());

        // No gift has been tapped yet, so send shows the select-a-gift toast instead of reaching a
        // listener. The idle lets the toast be posted before it is read.
        view.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.public_please_select_gift), CommonresTestSupport.latestToast());
    }

    @Test
    public void theTappedGiftIsSent() {
        AppCompatActivity host = CommonresTestSupport.host();
        // Image loads are captured so the row can bind its gift picture inside the test.
        CommonresTestSupport.recordImageLoads();
        GiftSelectView view = new GiftSelectView(host);
        RecyclerView gifts = new RecyclerView(host);
        gifts.setLayoutManager(new LinearLayoutManager(host));
        // The only row is one gift parsed from JSON with id 7 and name "rose".
        gifts.setAdapter(view.new GiftAdapter(Collections.singletonList(
                new Gson().fromJson("{\"id\":7,\"name\":\"rose\"}", GiftEntity.class)), 0, 8));
        // The panel and the list share one shown layout, so the list is laid out and row 0 has a
        // view holder to tap.
        LinearLayout screen = new LinearLayout(host);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(view);
        screen.addView(gifts);
        CommonresTestSupport.show(host, screen);
        List<GiftEntity> sent = new ArrayList<>();
        view.setOnGiftViewClickListener(new GiftSelectView.OnGiftViewClickListener() {
            @Override
            public void onGiftSend(int giftCount, GiftEntity giftEntity) {
                sent.add(giftEntity);
            }

            @Override
            public void onCloseClick() {
            }

            @Override
            public void onPurchaseRecordClick() {
            }
        });

        // The tap on row 0 selects gift 7 on the panel, and the count is set to 1 before sending,
        // so exactly one onGiftSend call carrying id 7 is expected.
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) view.findViewById(R.id.et_gift_count)).setText("1");
        view.findViewById(R.id.btn_send).performClick();
        assertEquals(1, sent.size());
        assertEquals(7, sent.get(0).getId());
    }
}
