// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A banner "AD" box: render() reports onRenderSuccess with the view, then onAdShow. */
public class TTNativeExpressAd {
    private final View adView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View adView) {
        this.adView = adView;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Carousel interval; one placeholder never rotates. */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        adView.setOnClickListener(listener == null ? null : v -> listener.onAdClicked(v, 0));
    }

    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // Width and height are always -1 here; the SDK passes the rendered size.
        PlaceholderSupport.runInOrder(() -> l.onRenderSuccess(adView, -1, -1), () -> l.onAdShow(adView, 0));
    }
}
