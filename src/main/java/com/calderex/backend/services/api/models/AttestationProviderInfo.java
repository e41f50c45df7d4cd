/*
 * Holds an attestation provider together with two string identifiers, as a mutable bean with a
 * nested builder. Construction with values passes them to one native routine, which returns an
 * Object array, then hands that array and the new instance to a second native routine. The
 * no-argument constructor skips both calls and leaves every field null. Each static initializer
 * loads the library before any native member can be reached, so either class fails to initialize
 * if the library cannot be found.
 */
package com.calderex.backend.services.api.models;

import com.calderex.backend.services.api.enums.AttestationProvider;

import rub.util.StringJoins;

import calderex_security_module.Loader;

public class AttestationProviderInfo {
    private AttestationProvider attestationProvider;
    private String id;
    private String packageId;

    // Members are implemented by the native security module.
    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(1503703015);
    }

    private static native Object[] $calderex_security_module$Bd4e8c913(AttestationProvider attestationProvider,
            String id, String packageId);

    /**
     * Lays out the three values in field order behind the class name, leaving the last value and
     * the closing parenthesis to StringJoins.appendClose; a null id shows as the word null, which
     * is what StringBuilder.append writes for a null String.
     */
    private static String $calderex_security_module$Cdff65a30(AttestationProvider attestationProvider, String id,
            String packageId) {
        return StringJoins.appendClose(new StringBuilder().append("AttestationProviderInfo(attestationProvider=")
                .append(attestationProvider).append(", id=").append(id).append(", packageId="), packageId, ")");
    }

    private static native void $calderex_security_module$Ed4e8c913(Object target, Object state);

    public AttestationProviderInfo() {}

    public AttestationProviderInfo(AttestationProvider attestationProvider, String id, String packageId) {
        Object[] state = $calderex_security_module$Bd4e8c913(attestationProvider, id, packageId);
        $calderex_security_module$Ed4e8c913(this, state);
    }

    public static native AttestationProviderInfoBuilder builder();

    public native boolean canEqual(Object other);

    @Override
    public native boolean equals(Object o);

    public native AttestationProvider getAttestationProvider();

    public native String getId();

    public native String getPackageId();

    @Override
    public native int hashCode();

    public native void setAttestationProvider(AttestationProvider attestationProvider);

    public native void setId(String id);

    public native void setPackageId(String packageId);

    public native AttestationProviderInfoBuilder toBuilder();

    @Override
    public native String toString();

    /**
     * Initializes independently of the outer class, so it loads the library in its own static
     * block; a repeated load from the same class loader has no effect.
     */
    public static class AttestationProviderInfoBuilder {
        private AttestationProvider attestationProvider;
        private String id;
        private String packageId;

        static {
            System.loadLibrary("calderex_security_module");
            Loader.l(-2076897144);
        }

        /**
         * Same layout as the outer helper, but prefixed with the builder's qualified name.
         */
        private static String $calderex_security_module$C952346eb(AttestationProvider attestationProvider, String id,
                String packageId) {
            return StringJoins.appendClose(new StringBuilder()
                    .append("AttestationProviderInfo.AttestationProviderInfoBuilder(attestationProvider=")
                    .append(attestationProvider).append(", id=").append(id).append(", packageId="), packageId, ")");
        }

        public native AttestationProviderInfo build();

        @Override
        public native String toString();

        public native AttestationProviderInfoBuilder withAttestationProvider(AttestationProvider attestationProvider);

        public native AttestationProviderInfoBuilder withId(String id);

        public native AttestationProviderInfoBuilder withPackageId(String packageId);
    }
}
