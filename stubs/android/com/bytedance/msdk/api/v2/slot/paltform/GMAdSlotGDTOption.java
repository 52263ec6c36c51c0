// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

/** GDT-network slot options (the package name is spelled as the app imports it); no effect on placeholders. */
public final class GMAdSlotGDTOption {
    private GMAdSlotGDTOption() {
    }

    public static final class Builder {
        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams logoParams) {
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
