/*
 * Holds a device id, a payload, a digest and a CryptoStatus, and exposes the status through
 * CryptoStatusResponse. Accessors, equality, hashing, toString and builder() are all native, so
 * they work only after the static block has loaded calderex_security_module and called Loader.l.
 * The four-argument constructor passes its arguments to one native method, which returns an Object
 * array, then hands that array with this to a second native method. The nested builder loads the
 * same library in its own static block.
 */
package com.calderex.backend.services.api.models.security;

import com.calderex.backend.services.api.enums.CryptoStatus;
import com.calderex.backend.services.api.interfaces.CryptoStatusResponse;

import calderex_security_module.Loader;

/**
 * Encrypted payload of a device together with its digest and crypto status.
 */
public class AppEncryptedPayload implements CryptoStatusResponse{
    static {
        // The library must load before Loader.l or any native member runs; if it is missing,
        // UnsatisfiedLinkError propagates and the class cannot be initialized.
        System.loadLibrary("calderex_security_module");
        Loader.l(-1006899011);
    }

    private static native Object[] $calderex_security_module$B06019cd2(String deviceId, String payload, String digest, CryptoStatus cryptoStatus);

    // Text of toString(); invoked from the native module.
    private static String $calderex_security_module$C244e8a8d(String deviceId, String payload, String digest, String cryptoStatus) {
        // A null value becomes the text null, so a payload with only deviceId "d1" gives
        // AppEncryptedPayload(deviceId=d1, payload=null, digest=null, cryptoStatus=null); the
        // status arrives here as a String, not the enum.
        return "AppEncryptedPayload(deviceId=" + deviceId + ", payload=" + payload + ", digest=" + digest
                + ", cryptoStatus=" + cryptoStatus + ")";
    }

    private static native void $calderex_security_module$E06019cd2(Object target, Object fields);

    /**
     * Leaves all four fields null until the native setters assign them.
     */
    public AppEncryptedPayload() {}

    public AppEncryptedPayload(String deviceId, String payload, String digest, CryptoStatus cryptoStatus) {
        // The constructor makes no Java assignments; the fields get their values only when this
        // array is applied by the second native call below.
        Object[] fields = $calderex_security_module$B06019cd2(deviceId, payload, digest, cryptoStatus);
        $calderex_security_module$E06019cd2(this, fields);
    }

    public native  static AppEncryptedPayloadBuilder builder();

    @Override
    public native  boolean equals(Object other);

    public native  boolean  canEqual(Object other);

    @Override
    public native  int hashCode();

    @Override
    public native  String toString();

    @Override
    public native  CryptoStatus getCryptoStatus();

    public native  String getDeviceId();

    public native  String getDigest();

    public native  String getPayload();

    public native  void setCryptoStatus(CryptoStatus cryptoStatus);

    public native  void setDeviceId(String deviceId);

    public native  void setDigest(String digest);

    public native  void setPayload(String payload);

    public static class AppEncryptedPayloadBuilder {
        static {
            System.loadLibrary("calderex_security_module");
            Loader.l(-592958723);
        }

        private CryptoStatus cryptoStatus;
        private String deviceId;
        private String digest;
        private String payload;

        // Text of toString(); invoked from the native module.
        private static String $calderex_security_module$C976b4904(String deviceId, String payload, String digest, String cryptoStatus) {
            return "AppEncryptedPayload.AppEncryptedPayloadBuilder(deviceId=" + deviceId + ", payload=" + payload
                    + ", digest=" + digest + ", cryptoStatus=" + cryptoStatus + ")";
        }

        public native  AppEncryptedPayloadBuilder withDeviceId(String deviceId);

        public native  AppEncryptedPayloadBuilder withPayload(String payload);

        public native  AppEncryptedPayloadBuilder withDigest(String digest);

        public native  AppEncryptedPayloadBuilder withCryptoStatus(CryptoStatus cryptoStatus);

        public native  AppEncryptedPayload build();

        @Override
        public native  String toString();
    }

    private String deviceId;

    private String payload;

    private String digest;

    private CryptoStatus cryptoStatus;
}
