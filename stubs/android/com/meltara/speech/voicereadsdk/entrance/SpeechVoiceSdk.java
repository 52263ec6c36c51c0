// Stand-in for the voice red-packet ad SDK (com.meltara.speech.voicereadsdk), an ad service not served by any registry: only the members this app calls.
package com.meltara.speech.voicereadsdk.entrance;

import android.content.Context;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

public final class SpeechVoiceSdk {
    private static volatile VoiceConfig config;
    private static final VoiceAdManager AD_MANAGER = new VoiceAdManager();

    private SpeechVoiceSdk() {
    }

    public static void init(Context context, VoiceConfig voiceConfig) {
        config = voiceConfig;
    }

    /** The ad manager (the name is spelled as the app calls it). */
    public static VoiceAdManager getAdManger() {
        return AD_MANAGER;
    }

    /** Whether init was called with both an app id and an app secret. */
    static boolean isInitialised() {
        VoiceConfig current = config;
        return current != null && !TextUtils.isEmpty(current.getAppId()) && !TextUtils.isEmpty(current.getAppSecret());
    }
}
