// Stand-in for the voice red-packet ad SDK (com.meltara.speech.voicereadsdk), an ad service not served by any registry: only the members this app calls.
package com.meltara.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.AdSlot;

/**
 * Loads and "plays" placeholder voice ads. Each callback runs on its own later turn of the main
 * looper. A load fails when the SDK was not initialised or the slot has no resource id. A show
 * reports onAdShow, then for each of {@link #STEP_ECPMS} asks getRewardInfo and reports
 * onRewardVerify with that step's eCPM, then onAdClose.
 */
public final class VoiceAdManager {
    public static final int ERROR_NOT_INITIALISED = 1001;
    public static final int ERROR_EMPTY_RESOURCE_ID = 1002;
    public static final int ERROR_NOT_LOADED = 1003;
    /** eCPM of each reward step of one voice ad: reading it, then one follow-up task. */
    static final float[] STEP_ECPMS = {12.0f, 6.0f};
    static final int MAX_READ_NUM = 3;
    static final String REWARD_NAME = "voice red packet";

    private boolean loaded;
    private int readsShown;

    VoiceAdManager() {
    }

    public void loadVoiceAd(Activity activity, AdSlot slot, VoiceAdLoadListener listener) {
        post(() -> {
            if (!SpeechVoiceSdk.isInitialised()) {
                listener.onAdLoadError(ERROR_NOT_INITIALISED, "voice ad SDK not initialised");
            } else if (slot == null || TextUtils.isEmpty(slot.getResourceId())) {
                listener.onAdLoadError(ERROR_EMPTY_RESOURCE_ID, "empty resource id");
            } else {
                loaded = true;
                int surplus = Math.max(0, MAX_READ_NUM - readsShown);
                listener.onAdLoadSuccess(STEP_ECPMS[0], MAX_READ_NUM, surplus);
            }
        });
    }

    public void showVoiceAd(Activity activity, VoiceAdListener listener) {
        if (!loaded) {
            post(() -> listener.onAdError(ERROR_NOT_LOADED));
            return;
        }
        loaded = false;
        readsShown++;
        post(() -> {
            listener.onAdShow();
            playStep(0, listener);
        });
    }

    private void playStep(int step, VoiceAdListener listener) {
        post(() -> {
            if (step >= STEP_ECPMS.length) {
                listener.onAdClose();
                return;
            }
            float iCpm = STEP_ECPMS[step];
            AdReward offered = new AdReward(REWARD_NAME, iCpm);
            AdReward chosen = listener.getRewardInfo(iCpm, offered, step, false);
            String name = chosen != null ? chosen.getRewardName() : offered.getRewardName();
            listener.onRewardVerify(name, iCpm, step, true);
            playStep(step + 1, listener);
        });
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
