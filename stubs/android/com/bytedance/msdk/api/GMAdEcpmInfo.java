// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api;

/** The eCPM of an ad that has been shown, and where it came from. */
public class GMAdEcpmInfo {
    private final String adNetworkRitId;
    private final String adnName;
    private final String preEcpm;

    public GMAdEcpmInfo(String adNetworkRitId, String adnName, String preEcpm) {
        this.adNetworkRitId = adNetworkRitId;
        this.adnName = adnName;
        this.preEcpm = preEcpm;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getAdnName() {
        return adnName;
    }

    /** The eCPM as a decimal number in text, e.g. "10.00". */
    public String getPreEcpm() {
        return preEcpm;
    }
}
