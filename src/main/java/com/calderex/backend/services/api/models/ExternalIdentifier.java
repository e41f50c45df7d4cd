/*
 * Holds three string identifiers for a client, a device and a merchant, as a mutable bean with a
 * nested builder. The values constructor routes its arguments through a pair of native calls: the
 * first returns an Object array, and the second receives that array with the new instance. The
 * no-argument constructor leaves all three fields null. Accessors, equality, hashing, text form
 * and every builder method are native.
 */
package com.calderex.backend.services.api.models;

import rub.util.StringBuilders;
import rub.util.StringJoins;

import calderex_security_module.Loader;

public class ExternalIdentifier {
    private String clientId;
    private String deviceId;
    private String merchantId;

    // Members are implemented by the native security module.
    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(95240197);
    }

    private static native Object[] $calderex_security_module$B997cfd9a(String clientId, String deviceId,
            String merchantId);

    /**
     * Passes the prefix, the first two values and the merchantId label to
     * StringBuilders.startFields, then hands the merchant id and the closing parenthesis to
     * StringJoins.appendClose, so the labels appear in field order.
     */
    private static String $calderex_security_module$C6aa43698(String clientId, String deviceId, String merchantId) {
        return StringJoins.appendClose(StringBuilders.startFields("ExternalIdentifier(clientId=", clientId,
                ", deviceId=", deviceId, ", merchantId="), merchantId, ")");
    }

    private static native void $calderex_security_module$E997cfd9a(Object target, Object state);

    public ExternalIdentifier() {}

    public ExternalIdentifier(String clientId, String deviceId, String merchantId) {
        Object[] state = $calderex_security_module$B997cfd9a(clientId, deviceId, merchantId);
        $calderex_security_module$E997cfd9a(this, state);
    }

    public static native ExternalIdentifierBuilder builder();

    public native boolean canEqual(Object other);

    @Override
    public native boolean equals(Object o);

    public native String getClientId();

    public native String getDeviceId();

    public native String getMerchantId();

    @Override
    public native int hashCode();

    public native void setClientId(String clientId);

    public native void setDeviceId(String deviceId);

    public native void setMerchantId(String merchantId);

    @Override
    public native String toString();

    /**
     * Initializes separately from the outer class and therefore loads the library on its own; a
     * repeated load in the same class loader is ignored.
     */
    public static class ExternalIdentifierBuilder {
        private String clientId;
        private String deviceId;
        private String merchantId;

        static {
            System.loadLibrary("calderex_security_module");
            Loader.l(1121923307);
        }

        /**
         * Same layout, with the builder's qualified name in front.
         */
        private static String $calderex_security_module$C084130f0(String clientId, String deviceId, String merchantId) {
            return StringJoins.appendClose(StringBuilders.startFields(
                    "ExternalIdentifier.ExternalIdentifierBuilder(clientId=", clientId, ", deviceId=", deviceId,
                    ", merchantId="), merchantId, ")");
        }

        public native ExternalIdentifier build();

        @Override
        public native String toString();

        public native ExternalIdentifierBuilder withClientId(String clientId);

        public native ExternalIdentifierBuilder withDeviceId(String deviceId);

        public native ExternalIdentifierBuilder withMerchantId(String merchantId);
    }
}
