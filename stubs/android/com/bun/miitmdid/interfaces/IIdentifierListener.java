// Plain stand-in for the MSA device-identifier SDK (com.bun.miitmdid, a local AAR not served by any registry): no identifier is available on this host.
package com.bun.miitmdid.interfaces;

/** Told whether identifiers are available; the supplier is null when they are not. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
