// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api;

/** AdMob native options for a banner slot; they have no effect on the placeholder. */
public class AdmobNativeAdOptions {
}
