// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
