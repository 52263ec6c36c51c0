// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.reward;

import java.util.Map;

/** The reward a rewarded ad grants once it has been watched. */
public class RewardItem {
    private final boolean verified;
    private final float amount;
    private final String rewardName;
    private final Map<String, Object> customData;

    public RewardItem(boolean verified, float amount, String rewardName, Map<String, Object> customData) {
        this.verified = verified;
        this.amount = amount;
        this.rewardName = rewardName;
        this.customData = customData;
    }

    public boolean rewardVerify() {
        return verified;
    }

    public float getAmount() {
        return amount;
    }

    public String getRewardName() {
        return rewardName;
    }

    /** Extra facts about the reward, e.g. "isGroMoreServerSideVerify" (Boolean) and "adnName" (String). */
    public Map<String, Object> getCustomData() {
        return customData;
    }
}
