/*
 * Holds the same four values as AppPersoAuthFlowOTPSendInfoResponse (flow id, Institution, send
 * info, ApiStatus) under a separate type, plus a nested builder. Its accessors, equals, hashCode,
 * toString and builder methods are all native and come from the calderex_security_module library
 * loaded in the static blocks. The all-arguments constructor calls one native method to produce an
 * array and a second to apply it to this instance.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.Institution;

import calderex_security_module.Loader;

public class AppPersoAuthFlowResendResponse implements ApiStatusResponse {
    private String flowId;
    private Institution institution;
    private String sendInfo;
    private ApiStatus apiStatus;

    /**
     * Returns an Object array built from the four constructor arguments, which the constructor
     * hands to the matching E method.
     */
    private static native Object[] $calderex_security_module$B91c1c4c7(String flowId, Institution institution, String sendInfo, ApiStatus apiStatus);

    // Formats the toString output; called from the native security module.
    private static String $calderex_security_module$C3044b411(String flowId, String institution, String sendInfo, String apiStatus) {
        // Receives each value as a String, so conversion happens before the call; with sendInfo
        // "s" and the rest null it returns AppPersoAuthFlowResendResponse(flowId=null,
        // institution=null, sendInfo=s, apiStatus=null).
        return "AppPersoAuthFlowResendResponse(flowId=" + flowId + ", institution=" + institution + ", sendInfo="
                + sendInfo + ", apiStatus=" + apiStatus + ")";
    }

    /**
     * values is typed Object, so passing the array from the B method is not checked by the
     * compiler.
     */
    private static native void $calderex_security_module$E91c1c4c7(Object target, Object values);

    public static native AppPersoAuthFlowResendResponseBuilder builder();
    public native String getFlowId();
    public native void setFlowId(String flowId);
    public native String getSendInfo();
    public native void setSendInfo(String sendInfo);
    public native Institution getInstitution();
    public native void setInstitution(Institution institution);
    /**
     * Provides the status through the ApiStatusResponse interface shared with the other response
     * types.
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
     * Every field stays null here because nothing native runs.
     */
    public AppPersoAuthFlowResendResponse() {}
    @SuppressWarnings("All")
    public AppPersoAuthFlowResendResponse(String flowId, Institution institution, String sendInfo, ApiStatus apiStatus) {
        // The native security module prepares the field values and assigns them to this instance.
        Object[] values = $calderex_security_module$B91c1c4c7(flowId, institution, sendInfo, apiStatus);
        // Consumes the array produced just above, so this call must stay second.
        $calderex_security_module$E91c1c4c7(this, values);
    }
    /**
     * Same four fields as the outer class; with-methods return the builder type, allowing
     * builder().withFlowId(id).withSendInfo(text).build().
     */
    @SuppressWarnings("All")
    public static class AppPersoAuthFlowResendResponseBuilder {
        private String flowId;
        private Institution institution;
        private String sendInfo;
        private ApiStatus apiStatus;

        // Formats the toString output; called from the native security module.
        private static String $calderex_security_module$C5314b813(String flowId, String institution, String sendInfo, String apiStatus) {
            return "AppPersoAuthFlowResendResponse.AppPersoAuthFlowResendResponseBuilder(flowId=" + flowId
                    + ", institution=" + institution + ", sendInfo=" + sendInfo + ", apiStatus=" + apiStatus + ")";
        }

        public native AppPersoAuthFlowResendResponseBuilder withFlowId(String flowId);
        public native AppPersoAuthFlowResendResponseBuilder withInstitution(Institution institution);
        public native AppPersoAuthFlowResendResponseBuilder withSendInfo(String sendInfo);
        public native AppPersoAuthFlowResendResponseBuilder withApiStatus(ApiStatus apiStatus);
        public native AppPersoAuthFlowResendResponse build();
        @Override
        public native String toString();

        static {
            // If loading fails, UnsatisfiedLinkError stops builder initialization and later uses
            // throw NoClassDefFoundError.
            System.loadLibrary("calderex_security_module");
            Loader.l(-1037614124);
        }
    }
    static {
        System.loadLibrary("calderex_security_module");
        // Executes only after the load succeeds, with a constant distinct from the builder's.
        Loader.l(-1732529991);
    }
}
