// Stand-in for the voice red-packet ad SDK (com.meltara.speech.voicereadsdk), an ad service not served by any registry: only the members this app calls.
package com.meltara.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadSuccess(float eCpm, int maxReadNum, int surplusReadNum);

    void onAdLoadError(int errorCode, String errorMessage);
}
