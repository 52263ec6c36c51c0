// Stand-in for the voice red-packet ad SDK (com.meltara.speech.voicereadsdk), an ad service not served by any registry: only the members this app calls.
package com.meltara.speech.voicereadsdk.bean;

/** The reward offered for one step of a voice ad; the app may hand back another one. */
public class AdReward {
    private final String rewardName;
    private final float rewardAmount;

    public AdReward(String rewardName, float rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public float getRewardAmount() {
        return rewardAmount;
    }
}
