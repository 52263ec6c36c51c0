// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Its view is a plain "AD" box; once a listener is set it reports onAdShow, then onAdTimeOver. */
public class TTSplashAd {
    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        splashView.setOnClickListener(v -> listener.onAdClicked(v, 0));
        // Fires even if the view is never attached, unlike the SDK.
        PlaceholderSupport.runInOrder(() -> listener.onAdShow(splashView, 0), listener::onAdTimeOver);
    }
}
