/*
 * Pairs an Institution with a merchant id as a mutable bean with a nested builder; apart from the
 * constructors and the text helpers, every method is native. Giving both values to the constructor
 * sends them through one native call that returns an Object array, then through a second call that
 * applies that array to this instance. The empty constructor leaves both fields null.
 */
package com.calderex.backend.services.api.models;

import calderex_security_module.Loader;

public class Merchant {
    private Institution institution;
    private String merchantId;

    // Members are implemented by the native security module.
    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(-1632860296);
    }

    private static native Object[] $calderex_security_module$B66aaa931(Institution institution, String merchantId);

    /**
     * Uses plain concatenation, so null values print as null: a null institution with id M1 gives
     * Merchant(institution=null, merchantId=M1).
     */
    private static String $calderex_security_module$Cdb7fcd62(Institution institution, String merchantId) {
        return "Merchant(institution=" + institution + ", merchantId=" + merchantId + ")";
    }

    private static native void $calderex_security_module$E66aaa931(Object target, Object state);

    public Merchant() {}

    public Merchant(Institution institution, String merchantId) {
        Object[] state = $calderex_security_module$B66aaa931(institution, merchantId);
        $calderex_security_module$E66aaa931(this, state);
    }

    public static native MerchantBuilder builder();

    public native boolean canEqual(Object other);

    @Override
    public native boolean equals(Object o);

    public native Institution getInstitution();

    public native String getMerchantId();

    @Override
    public native int hashCode();

    public native void setInstitution(Institution institution);

    public native void setMerchantId(String merchantId);

    @Override
    public native String toString();

    public static class MerchantBuilder {
        private Institution institution;
        private String merchantId;

        static {
            System.loadLibrary("calderex_security_module");
            Loader.l(-1819360757);
        }

        /**
         * Same text form behind the builder's qualified name; with both values null it reads
         * Merchant.MerchantBuilder(institution=null, merchantId=null).
         */
        private static String $calderex_security_module$Ca7e8215c(Institution institution, String merchantId) {
            return "Merchant.MerchantBuilder(institution=" + institution + ", merchantId=" + merchantId + ")";
        }

        public native Merchant build();

        @Override
        public native String toString();

        public native MerchantBuilder withInstitution(Institution institution);

        public native MerchantBuilder withMerchantId(String merchantId);
    }
}
