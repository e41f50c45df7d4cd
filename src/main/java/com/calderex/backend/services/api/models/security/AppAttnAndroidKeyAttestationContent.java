/*
 * Holds a certificate chain, a signed payload and an attestation type as a subclass of
 * AppAttnAttestationContent, with a generic builder pair modeled on the superclass's builder. Each
 * public constructor computes an Object array through a native call inside its this(...) argument.
 * It then reaches one of two private constructors, which run the superclass constructor and pass
 * the array and the instance to a matching native call. Accessors, equality, hashing and text form
 * are native.
 */
package com.calderex.backend.services.api.models.security;

import com.calderex.backend.services.api.models.security.enums.AppAttestationType;

import rub.util.StringBuilders;
import rub.util.StringJoins;

import calderex_security_module.Loader;

public class AppAttnAndroidKeyAttestationContent extends AppAttnAttestationContent {
    private String certificateChain;
    private String signedPayload;
    private AppAttestationType type;

    // Members are implemented by the native security module.
    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(1387726644);
    }

    private static native AppAttestationType $default$type();

    private static native Object[] $calderex_security_module$B3bdbaeb6(AppAttestationType type, String certificateChain,
            String signedPayload);

    private static native Object[] $calderex_security_module$Bc5e30ff6();

    private static native Object[] $calderex_security_module$Bd5e5f80b(AppAttnAndroidKeyAttestationContentBuilder builder);

    private static String $calderex_security_module$Cdcb019df(String type, String certificateChain,
            String signedPayload) {
        return StringJoins.appendClose(StringBuilders.startFields("AppAttnAndroidKeyAttestationContent(type=", type,
                ", certificateChain=", certificateChain, ", signedPayload="), signedPayload, ")");
    }

    private static native void $calderex_security_module$E3bdbaeb6(Object target, Object state);

    private static native void $calderex_security_module$Ec5e30ff6(Object target, Object state);

    private static native void $calderex_security_module$Ed5e5f80b(Object target, Object state);

    public AppAttnAndroidKeyAttestationContent() {
        // Passes false so that the private constructor applies the array with the routine paired
        // with the no-argument call.
        this($calderex_security_module$Bc5e30ff6(), false);
    }

    public AppAttnAndroidKeyAttestationContent(AppAttnAndroidKeyAttestationContentBuilder builder) {
        // Delegates to the single-array constructor, which takes the superclass builder out of the
        // array before anything else runs.
        this($calderex_security_module$Bd5e5f80b(builder));
    }

    public AppAttnAndroidKeyAttestationContent(AppAttestationType type, String certificateChain,
            String signedPayload) {
        // Passes true so that the array goes to the routine paired with the three-value call.
        this($calderex_security_module$B3bdbaeb6(type, certificateChain, signedPayload), true);
    }

    // The native state is computed before the superclass constructor runs, then applied to this instance.
    private AppAttnAndroidKeyAttestationContent(Object[] state, boolean fromValues) {
        super();
        // The flag pairs each array with the applying routine whose name matches the routine that
        // built it: true selects 3bdbaeb6, false selects c5e30ff6.
        if (fromValues) {
            $calderex_security_module$E3bdbaeb6(this, state);
        } else {
            $calderex_security_module$Ec5e30ff6(this, state);
        }
    }

    private AppAttnAndroidKeyAttestationContent(Object[] state) {
        // Requires an array of at least three elements whose index 2 holds an
        // AppAttnAttestationContentBuilder or null. Anything else fails here with
        // ArrayIndexOutOfBoundsException or ClassCastException before the superclass is built.
        super((AppAttnAttestationContent.AppAttnAttestationContentBuilder) state[2]);
        $calderex_security_module$Ed5e5f80b(this, state);
    }

    public static native AppAttnAndroidKeyAttestationContentBuilder<?, ?> builder();

    @Override
    public native boolean canEqual(Object other);

    @Override
    public native boolean equals(Object o);

    public native String getCertificateChain();

    public native String getSignedPayload();

    @Override
    public native AppAttestationType getType();

    @Override
    public native int hashCode();

    public native void setCertificateChain(String certificateChain);

    public native void setSignedPayload(String signedPayload);

    @Override
    public native void setType(AppAttestationType type);

    @Override
    public native String toString();

    /**
     * Uses the self-typed builder pattern: C is the content type produced and B is the concrete
     * builder, so the with methods declared here and the overridden withType return B and keep
     * chains on the most specific builder type.
     */
    public abstract static class AppAttnAndroidKeyAttestationContentBuilder<C extends AppAttnAndroidKeyAttestationContent, B extends AppAttnAndroidKeyAttestationContentBuilder<C, B>>
            extends AppAttnAttestationContent.AppAttnAttestationContentBuilder<C, B> {
        private String certificateChain;
        private String signedPayload;
        private boolean type$set;
        private AppAttestationType type$value;

        static {
            System.loadLibrary("calderex_security_module");
            Loader.l(1192269749);
        }

        /**
         * Receives the superclass builder's text and the type already converted to strings; the
         * output lists super, then type$value, then the two string fields.
         */
        private static String $calderex_security_module$C458cced8(String superString, String typeValue,
                String certificateChain, String signedPayload) {
            return StringJoins.appendClose(StringBuilders.startFields(
                    "AppAttnAndroidKeyAttestationContent.AppAttnAndroidKeyAttestationContentBuilder(super=",
                    superString, ", type$value=", typeValue, ", certificateChain="), certificateChain,
                    ", signedPayload=", signedPayload, ")");
        }

        @Override
        public abstract C build();

        @Override
        public abstract B self();

        @Override
        public native String toString();

        public native B withCertificateChain(String certificateChain);

        public native B withSignedPayload(String signedPayload);

        @Override
        public native B withType(AppAttestationType type);
    }

    /**
     * Extends the generic builder as a raw type, so its build and self return the concrete content
     * class and the plain builder type; both are final native methods.
     */
    public static final class AppAttnAndroidKeyAttestationContentBuilderImpl
            extends AppAttnAndroidKeyAttestationContentBuilder {
        static {
            System.loadLibrary("calderex_security_module");
            Loader.l(442960540);
        }

        @Override
        public final native AppAttnAndroidKeyAttestationContent build();

        @Override
        public final native AppAttnAndroidKeyAttestationContentBuilder self();
    }
}
