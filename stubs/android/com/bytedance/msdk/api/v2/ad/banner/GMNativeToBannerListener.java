// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.v2.ad.banner;

/** Renders native ads as banners; the app only passes null, and placeholder banners never use it. */
public interface GMNativeToBannerListener {
}
