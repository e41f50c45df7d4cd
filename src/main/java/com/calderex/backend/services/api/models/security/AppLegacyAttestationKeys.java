/*
 * Holds two strings named as unwrapped symmetric keys 5 and 6, with native accessors, equality,
 * hashing, toString and builder. The static block loads calderex_security_module and calls
 * Loader.l before any native member can run, and the builder repeats this in its own static block.
 * The two-argument constructor gets an Object array from one native method and hands it with this
 * to another, so the field values are assigned on the native side.
 */
package com.calderex.backend.services.api.models.security;

import calderex_security_module.Loader;

/**
 * Holds the unwrapped symmetric keys 5 and 6 used by legacy applications.
 */
public class AppLegacyAttestationKeys {
    static {
        // This must come before Loader.l and before any native accessor is called.
        System.loadLibrary("calderex_security_module");
        Loader.l(523468520);
    }

    private static native Object[] $calderex_security_module$B42a8514f(String symk5Unwrapped, String symk6Unwrapped);

    // Text of toString(); invoked from the native module.
    private static String $calderex_security_module$C84314ac3(String symk5Unwrapped, String symk6Unwrapped) {
        // Both values are included verbatim, and a null one prints as null, for example
        // AppLegacyAttestationKeys(symk5Unwrapped=null, symk6Unwrapped=k6).
        return "AppLegacyAttestationKeys(symk5Unwrapped=" + symk5Unwrapped + ", symk6Unwrapped=" + symk6Unwrapped + ")";
    }

    private static native void $calderex_security_module$E42a8514f(Object target, Object fields);

    public AppLegacyAttestationKeys() {}

    public AppLegacyAttestationKeys(String symk5Unwrapped, String symk6Unwrapped) {
        // The arguments reach native code first, and the returned array is then applied to this by
        // the second native call.
        Object[] fields = $calderex_security_module$B42a8514f(symk5Unwrapped, symk6Unwrapped);
        $calderex_security_module$E42a8514f(this, fields);
    }

    /**
     * Unwrapped symmetric key 5.
     */
    private String symk5Unwrapped;

    /**
     * Unwrapped symmetric key 6.
     */
    private String symk6Unwrapped;

    public native  boolean canEqual(Object other);

    @Override
    public native  boolean equals(final Object o);

    @Override
    public native  int hashCode();

    @Override
    public native  String toString();

    public native  String getSymk5Unwrapped();

    public native  String getSymk6Unwrapped();

    public native  void setSymk5Unwrapped(String symk5Unwrapped);

    public native  void setSymk6Unwrapped(String symk6Unwrapped);


    public native  static AppLegacyAttestationKeysBuilder builder();


    public static class AppLegacyAttestationKeysBuilder {
        static {
            System.loadLibrary("calderex_security_module");
            // A repeated loadLibrary for a library that the same class loader has already loaded
            // has no effect; Loader.l still runs with the builder's own constant.
            Loader.l(-277061551);
        }

        // Text of toString(); invoked from the native module.
        private static String $calderex_security_module$Cbab17bb5(String symk5Unwrapped, String symk6Unwrapped) {
            return "AppLegacyAttestationKeys.AppLegacyAttestationKeysBuilder(symk5Unwrapped=" + symk5Unwrapped
                    + ", symk6Unwrapped=" + symk6Unwrapped + ")";
        }

        private String symk5Unwrapped;

        private String symk6Unwrapped;

        public native  AppLegacyAttestationKeysBuilder withSymk5Unwrapped(String symk5Unwrapped);

        public native  AppLegacyAttestationKeysBuilder withSymk6Unwrapped(String symk6Unwrapped);

        public native  AppLegacyAttestationKeys build();

        @Override
        public native  String toString();
    }
}
