package com.calderex.possupport.facade.data;

import calderex_supportcomponents.Loader;

/**
 * Container class for PhoneData + nonce
 */
public class NoncePhoneData extends PhoneData {

    public byte[] nonce;

    public NoncePhoneData(String username,
                           String terminalID,
                           CheckerStatus status,
                           byte[] nonce) {
        // The helper runs before super, as the argument of this(...).
        this($calderex_supportcomponents$B4e634972(username, terminalID, status, nonce));
    }

    // Slots 1 and 2 must hold Strings and slot 3 a CheckerStatus, or the casts throw
    // ClassCastException. Slot 0 is not passed to the parent.
    private NoncePhoneData(Object[] fields) {
        super((String) fields[1], (String) fields[2], (CheckerStatus) fields[3]);
        $calderex_supportcomponents$E4e634972(this, fields);
    }

    public static native NoncePhoneData getFailedResultWithNonceForFallback(String username, String terminalID, byte[] nonce);

    private static native void $calderex_supportcomponents$E4e634972(Object obj, Object fields);

    private static native Object[] $calderex_supportcomponents$B4e634972(String username, String terminalID, CheckerStatus status, byte[] nonce);

    public native byte[] getNonce();

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(107888636);
    }
}
