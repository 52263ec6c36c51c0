// Stand-in for the voice red-packet ad SDK (com.meltara.speech.voicereadsdk), an ad service not served by any registry: only the members this app calls.
package com.meltara.speech.voicereadsdk.entrance;

import com.meltara.speech.voicereadsdk.bean.AdReward;

public interface VoiceAdListener {
    void onAdError(int errorCode);

    void onAdShow();

    void onAdClose();

    /** Asked before each step's reward; the returned reward's name is reported by onRewardVerify. */
    AdReward getRewardInfo(float iCPM, AdReward reward, int stepIndex, boolean isTimeOut);

    void onRewardVerify(String rewardName, float iCPM, int stepIndex, boolean hasPassed);
}
