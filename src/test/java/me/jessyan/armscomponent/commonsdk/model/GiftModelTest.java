/*
 * Before each test, user 7 is signed in with a balance of 150. The test then checks that buying a
 * gift debits the balance and adds the gift to the give log. A gift costing more than what is left
 * is refused, and neither the balance nor the log changes.
 */
package me.jessyan.armscomponent.commonsdk.model;

import static com.soltefen.hztask.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import backend.State;
import me.jessyan.armscomponent.commonsdk.entity.GiftEntity;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

/**
 * Gifts against the backend stand-in: the list, sending one from the signed-in user's balance, the log.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftModelTest {
    private GiftModel model;
    private State.User user;

    @Before
    public void signIn() {
        model = new GiftModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
        user = new State.User();
        user.id = 7;
        // 150 covers the second gift; buying it leaves 50, which is too little for the third.
        user.balance = 150;
        Backend.get().state.users.put("t0k3n", user);
        SPUtils.getInstance("share_data").put("token", "t0k3n");
    }

    @Test
    public void aGiftIsPaidFromTheBalanceAndLoggedUnlessTheBalanceIsShort() {
        List<GiftEntity> gifts = await(model.giftList()).getValue().getResult();
        assertEquals(3, gifts.size());
        GiftEntity car = gifts.get(1);
        assertEquals("跑车", car.getName());

        // Sending one of the second gift to user "88" brings the balance from 150 to 50, so that
        // gift costs 100 in the seed data.
        assertTrue(await(model.buyGift("88", car.getId(), 1)).getValue().isSuccess());
        assertEquals(50, user.balance, 0);
        List<GiftEntity> log = await(model.giftGiveRecord(1)).getValue().getResult();
        assertEquals(1, log.size());
        assertEquals(car.getId(), log.get(0).getId());
        // With a single log entry, page 2 of the record is empty.
        assertTrue(await(model.giftGiveRecord(2)).getValue().getResult().isEmpty());

        // The third gift costs more than the remaining 50, so it is refused, and the next two
        // checks confirm nothing was debited or logged.
        BaseResponse<?> refused = await(model.buyGift("88", gifts.get(2).getId(), 1)).getValue();
        assertFalse(refused.isSuccess());
        assertEquals("余额不足", refused.getMessage());
        assertEquals(50, user.balance, 0);
        assertEquals(1, await(model.giftGiveRecord(1)).getValue().getResult().size());
    }
}
