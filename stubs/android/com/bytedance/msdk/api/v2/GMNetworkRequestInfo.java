// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api.v2;

/** A fallback network request for a splash load; the app passes null. */
public abstract class GMNetworkRequestInfo {
}
