/*
 * Holds a response made of a flow id, an Institution, a send info string and an ApiStatus, plus a
 * nested builder for the same four values. The getters, setters, equals, hashCode, toString,
 * builder() and every builder method are native, so their behavior comes from the
 * calderex_security_module library that each class loads in its static block. The all-arguments
 * constructor passes its values to one native call and hands the returned array, together with
 * this instance, to a second native call.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.Institution;

import calderex_security_module.Loader;

/**
 * Response type whose getApiStatus satisfies ApiStatusResponse. Every accessor is native, so these
 * fields are read and written only through the calderex_security_module library.
 */
public class AppPersoAuthFlowOTPSendInfoResponse implements ApiStatusResponse {
    private String flowId;
    private Institution institution;
    private String sendInfo;
    private ApiStatus apiStatus;

    /**
     * Receives the four constructor arguments in field order and returns an Object array, which
     * the all-arguments constructor passes straight on to the matching E method.
     */
    private static native Object[] $calderex_security_module$B37d38dfb(String flowId, Institution institution, String sendInfo, ApiStatus apiStatus);

    // Formats the toString output; called from the native security module.
    private static String $calderex_security_module$Cb7772d55(String flowId, String institution, String sendInfo, String apiStatus) {
        // Every parameter arrives already as a String, so institution and apiStatus are turned
        // into text before this call; a null concatenates as the word null, e.g. flowId "f1" with
        // the rest null gives AppPersoAuthFlowOTPSendInfoResponse(flowId=f1, institution=null,
        // sendInfo=null, apiStatus=null).
        return "AppPersoAuthFlowOTPSendInfoResponse(flowId=" + flowId + ", institution=" + institution + ", sendInfo="
                + sendInfo + ", apiStatus=" + apiStatus + ")";
    }

    /**
     * Takes the target instance and the array from the B method; values is typed Object, so the
     * compiler does not check that an array is passed.
     */
    private static native void $calderex_security_module$E37d38dfb(Object target, Object values);

    public static native AppPersoAuthFlowOTPSendInfoResponseBuilder builder();
    public native String getFlowId();
    public native void setFlowId(String flowId);
    public native String getSendInfo();
    public native void setSendInfo(String sendInfo);
    public native Institution getInstitution();
    public native void setInstitution(Institution institution);
    /**
     * Implements the ApiStatusResponse contract, so code holding any of these response types can
     * read the status through that interface.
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
     * Runs no native code, so every field keeps the Java default of null until a native setter is
     * called.
     */
    public AppPersoAuthFlowOTPSendInfoResponse() {}
    @SuppressWarnings("All")
    public AppPersoAuthFlowOTPSendInfoResponse(String flowId, Institution institution, String sendInfo, ApiStatus apiStatus) {
        // The native security module prepares the field values and assigns them to this instance.
        Object[] values = $calderex_security_module$B37d38dfb(flowId, institution, sendInfo, apiStatus);
        // Must come after the previous call because it consumes that call's array; both depend on
        // the library loaded by the static block.
        $calderex_security_module$E37d38dfb(this, values);
    }
    /**
     * Its four fields mirror the outer class; each with-method is declared to return the builder
     * type, which allows chains such as builder().withFlowId(id).withApiStatus(status).build().
     */
    @SuppressWarnings("All")
    public static class AppPersoAuthFlowOTPSendInfoResponseBuilder {
        private String flowId;
        private Institution institution;
        private String sendInfo;
        private ApiStatus apiStatus;

        // Formats the toString output; called from the native security module.
        private static String $calderex_security_module$Cbd67a9c1(String flowId, String institution, String sendInfo, String apiStatus) {
            return "AppPersoAuthFlowOTPSendInfoResponse.AppPersoAuthFlowOTPSendInfoResponseBuilder(flowId=" + flowId
                    + ", institution=" + institution + ", sendInfo=" + sendInfo + ", apiStatus=" + apiStatus + ")";
        }

        public native AppPersoAuthFlowOTPSendInfoResponseBuilder withFlowId(String flowId);
        public native AppPersoAuthFlowOTPSendInfoResponseBuilder withInstitution(Institution institution);
        public native AppPersoAuthFlowOTPSendInfoResponseBuilder withSendInfo(String sendInfo);
        public native AppPersoAuthFlowOTPSendInfoResponseBuilder withApiStatus(ApiStatus apiStatus);
        public native AppPersoAuthFlowOTPSendInfoResponse build();
        @Override
        public native String toString();

        static {
            // If the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError, the
            // builder fails to initialize, and later uses of it throw NoClassDefFoundError.
            System.loadLibrary("calderex_security_module");
            // Runs only after the load succeeds; its constant differs from the one in the outer
            // class's block.
            Loader.l(1095322553);
        }
    }
    static {
        // Runs when the outer class is initialized, so the library is present before any of its
        // native methods, including the constructor helpers, is first called.
        System.loadLibrary("calderex_security_module");
        Loader.l(-697423038);
    }
}
