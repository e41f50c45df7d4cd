/*
 * Holds a terminal id and an ApiStatus, plus a nested builder for the same two values. All
 * accessors, equals, hashCode, toString and builder methods are native and take their behavior
 * from the calderex_security_module library loaded in the static blocks. The two-argument
 * constructor obtains an array from one native call and applies it to this instance with a second.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;

import calderex_security_module.Loader;

public class AppTerminalLookupResponse implements ApiStatusResponse {
    private String terminalId;
    private ApiStatus apiStatus;

    /**
     * Returns an Object array from the terminal id and status, which the constructor passes on to
     * the E method.
     */
    private static native Object[] $calderex_security_module$B2d8d762a(String terminalId, ApiStatus apiStatus);

    // Formats the toString output; called from the native security module.
    private static String $calderex_security_module$Ca8131733(String terminalId, String apiStatus) {
        // Both values arrive as text; terminalId "T9" with apiStatus null gives
        // AppTerminalLookupResponse(terminalId=T9, apiStatus=null).
        return "AppTerminalLookupResponse(terminalId=" + terminalId + ", apiStatus=" + apiStatus + ")";
    }

    private static native void $calderex_security_module$E2d8d762a(Object target, Object values);

    public static native AppTerminalLookupResponseBuilder builder();
    public native String getTerminalId();
    public native void setTerminalId(String terminalId);
    /**
     * Exposes the status through ApiStatusResponse like the other response types.
     */
    @Override
    public native ApiStatus getApiStatus();
    public native void setApiStatus(ApiStatus apiStatus);

    public native boolean canEqual(Object other);
    @Override
    public native boolean equals(Object other);
    @Override
    public native int hashCode();
    @Override
    public native String toString();

    /**
     * Both fields stay null since no native code runs.
     */
    public AppTerminalLookupResponse() {}
    @SuppressWarnings("All")
    public AppTerminalLookupResponse(String terminalId, ApiStatus apiStatus) {
        // The native security module prepares the field values and assigns them to this instance.
        Object[] values = $calderex_security_module$B2d8d762a(terminalId, apiStatus);
        // Needs the array returned above, so the two calls must keep this order.
        $calderex_security_module$E2d8d762a(this, values);
    }
    /**
     * Mirrors the two outer fields; with-methods return the builder type, so
     * builder().withTerminalId(id).withApiStatus(status).build() chains.
     */
    @SuppressWarnings("All")
    public static class AppTerminalLookupResponseBuilder {
        private String terminalId;
        private ApiStatus apiStatus;

        // Formats the toString output; called from the native security module.
        private static String $calderex_security_module$C11a319f1(String terminalId, String apiStatus) {
            return "AppTerminalLookupResponse.AppTerminalLookupResponseBuilder(terminalId=" + terminalId
                    + ", apiStatus=" + apiStatus + ")";
        }

        public native AppTerminalLookupResponseBuilder withTerminalId(String terminalId);
        public native AppTerminalLookupResponseBuilder withApiStatus(ApiStatus apiStatus);
        public native AppTerminalLookupResponse build();
        @Override
        public native String toString();

        static {
            // A failed load throws UnsatisfiedLinkError and leaves the builder class unusable,
            // with later uses throwing NoClassDefFoundError.
            System.loadLibrary("calderex_security_module");
            Loader.l(-1876558317);
        }
    }
    static {
        // Loads the library on outer class initialization, before any of its native methods is
        // first called.
        System.loadLibrary("calderex_security_module");
        Loader.l(888456706);
    }
}
