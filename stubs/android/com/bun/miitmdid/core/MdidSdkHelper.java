// Plain stand-in for the MSA device-identifier SDK (com.bun.miitmdid, a local AAR not served by any registry): no identifier is available on this host.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/** Entry point of the identifier SDK. */
public final class MdidSdkHelper {
    /** Result code: the device does not support the identifiers. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /**
     * Reports at once, on the calling thread, that no identifier is available
     * ({@code OnSupport(false, null)}) and returns {@link #INIT_ERROR_DEVICE_NOSUPPORT}.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
