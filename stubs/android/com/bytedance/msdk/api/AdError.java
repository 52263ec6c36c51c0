// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), an ad service not served by any registry: only the members this app calls.
package com.bytedance.msdk.api;

/** Why an ad failed to load or show. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
