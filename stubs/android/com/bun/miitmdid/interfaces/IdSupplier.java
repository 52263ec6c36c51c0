// Plain stand-in for the MSA device-identifier SDK (com.bun.miitmdid, a local AAR not served by any registry): no identifier is available on this host.
package com.bun.miitmdid.interfaces;

/** The device identifiers, when the device supports them. */
public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
