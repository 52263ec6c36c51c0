// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads placeholder ads: each load ends on the main looper, with onError when the slot has no
 * code id, otherwise with the ad (then the "cached" calls for videos).
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        /** Never called by the placeholder, which does not time out. */
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot != null && !TextUtils.isEmpty(slot.getCodeId());
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        PlaceholderSupport.runInOrder(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(PlaceholderSupport.ERROR_EMPTY_CODE_ID, "empty code id");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        PlaceholderSupport.runInOrder(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(PlaceholderSupport.ERROR_EMPTY_CODE_ID, "empty code id");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
            listener.onRewardVideoCached();
        });
    }

    /**
     * The timeout argument is ignored here, so onTimeout is never called, unlike the Pangle SDK,
     * which reports onTimeout when a splash load runs past it.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        PlaceholderSupport.runInOrder(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(PlaceholderSupport.ERROR_EMPTY_CODE_ID, "empty code id");
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(PlaceholderSupport.newAdView(context)));
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        PlaceholderSupport.runInOrder(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(PlaceholderSupport.ERROR_EMPTY_CODE_ID, "empty code id");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Builds Math.max(1, adCount) identical "AD" views, for example one for a count of 0
            // and three for a count of 3, instead of fetching creatives as the Pangle SDK does.
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTNativeExpressAd(PlaceholderSupport.newAdView(context)));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
