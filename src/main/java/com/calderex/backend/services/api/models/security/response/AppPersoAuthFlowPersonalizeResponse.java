/*
 * Holds a personalization response with terminal, flow, device, hardware and app ids, a Merchant,
 * a set of Institutions, an AppLegacyDataResponse and an ApiStatus, plus a nested builder for the
 * same nine values. Every accessor, equals, hashCode, toString, builder() and all builder methods
 * are native and take their behavior from the calderex_security_module library loaded in the
 * static blocks. The all-arguments constructor sends its nine values to one native call, then
 * passes the returned array with this instance to a second one. Java code here only declares
 * fields and formats strings.
 */
package com.calderex.backend.services.api.models.security.response;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.interfaces.ApiStatusResponse;
import com.calderex.backend.services.api.models.Institution;
import com.calderex.backend.services.api.models.Merchant;

import java.util.Set;

import calderex_security_module.Loader;

public class AppPersoAuthFlowPersonalizeResponse implements ApiStatusResponse {
    private String terminalId;
    private String flowId;
    private String deviceId;
    private String hardwareId;
    private String appId;
    private Merchant merchant;
    private Set<Institution> institutions;
    private AppLegacyDataResponse legacyKeys;
    private ApiStatus apiStatus;

    /**
     * Takes the nine values in field order; institutions is declared as a raw Set, while the
     * constructor passes its Set<Institution> unchanged.
     */
    private static native Object[] $calderex_security_module$B16a20a38(String terminalId, String flowId, String deviceId,
            String hardwareId, String appId, Merchant merchant, Set institutions, AppLegacyDataResponse legacyKeys,
            ApiStatus apiStatus);

    // Formats the toString output; called from the native security module.
    private static String $calderex_security_module$C53270fef(String terminalId, String flowId, String deviceId,
            String hardwareId, String appId, String merchant, String institutions, String legacyKeys, String apiStatus) {
        // Each argument is already text, so merchant, institutions and legacyKeys are converted
        // before this call; a null prints as null, e.g. terminalId "T1" with all others null
        // yields AppPersoAuthFlowPersonalizeResponse(terminalId=T1, flowId=null, ...,
        // apiStatus=null).
        return "AppPersoAuthFlowPersonalizeResponse(terminalId=" + terminalId + ", flowId=" + flowId + ", deviceId="
                + deviceId + ", hardwareId=" + hardwareId + ", appId=" + appId + ", merchant=" + merchant
                + ", institutions=" + institutions + ", legacyKeys=" + legacyKeys + ", apiStatus=" + apiStatus + ")";
    }

    /**
     * Receives this instance and the array from the B method; the values parameter is typed
     * Object, so the array type is not checked at compile time.
     */
    private static native void $calderex_security_module$E16a20a38(Object target, Object values);

    public static native AppPersoAuthFlowPersonalizeResponseBuilder builder();
    public native String getTerminalId();
    public native void setTerminalId(String terminalId);
    public native String getFlowId();
    public native void setFlowId(String flowId);
    public native String getDeviceId();
    public native void setDeviceId(String deviceId);
    public native String getHardwareId();
    public native void setHardwareId(String hardwareId);
    public native String getAppId();
    public native void setAppId(String appId);
    public native Merchant getMerchant();
    public native void setMerchant(Merchant merchant);
    /**
     * The set type is declared as Set<Institution>; whether the returned set is the stored one or
     * a copy is decided by the native code.
     */
    public native Set<Institution> getInstitutions();
    public native void setInstitutions(Set<Institution> institutions);
    public native AppLegacyDataResponse getLegacyKeys();
    public native void setLegacyKeys(AppLegacyDataResponse legacyKeys);
    /**
     * Satisfies ApiStatusResponse, letting callers read the status without knowing which response
     * type they hold.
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
     * Leaves all nine fields null, since no native call runs here.
     */
    public AppPersoAuthFlowPersonalizeResponse() {}
    @SuppressWarnings("All")
    public AppPersoAuthFlowPersonalizeResponse(String terminalId, String flowId, String deviceId, String hardwareId, String appId, Merchant merchant, Set<Institution> institutions, AppLegacyDataResponse legacyKeys, ApiStatus apiStatus) {
        // The native security module prepares the field values and assigns them to this instance.
        Object[] values = $calderex_security_module$B16a20a38(terminalId, flowId, deviceId, hardwareId, appId, merchant,
                institutions, legacyKeys, apiStatus);
        // Depends on the preceding call for its array, so the two calls must stay in this order.
        $calderex_security_module$E16a20a38(this, values);
    }
    /**
     * Mirrors the nine outer fields; each with-method is declared to return the builder type so
     * calls chain, e.g. builder().withTerminalId(id).withMerchant(m).build().
     */
    @SuppressWarnings("All")
    public static class AppPersoAuthFlowPersonalizeResponseBuilder {
        private String terminalId;
        private String flowId;
        private String deviceId;
        private String hardwareId;
        private String appId;
        private Merchant merchant;
        private Set<Institution> institutions;
        private AppLegacyDataResponse legacyKeys;
        private ApiStatus apiStatus;

        // Formats the toString output; called from the native security module.
        private static String $calderex_security_module$C6b15ca80(String terminalId, String flowId, String deviceId,
                String hardwareId, String appId, String merchant, String institutions, String legacyKeys,
                String apiStatus) {
            return "AppPersoAuthFlowPersonalizeResponse.AppPersoAuthFlowPersonalizeResponseBuilder(terminalId="
                    + terminalId + ", flowId=" + flowId + ", deviceId=" + deviceId + ", hardwareId=" + hardwareId
                    + ", appId=" + appId + ", merchant=" + merchant + ", institutions=" + institutions
                    + ", legacyKeys=" + legacyKeys + ", apiStatus=" + apiStatus + ")";
        }

        public native AppPersoAuthFlowPersonalizeResponseBuilder withTerminalId(String terminalId);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withFlowId(String flowId);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withDeviceId(String deviceId);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withHardwareId(String hardwareId);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withAppId(String appId);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withMerchant(Merchant merchant);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withInstitutions(Set<Institution> institutions);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withLegacyKeys(AppLegacyDataResponse legacyKeys);
        public native AppPersoAuthFlowPersonalizeResponseBuilder withApiStatus(ApiStatus apiStatus);
        public native AppPersoAuthFlowPersonalizeResponse build();
        @Override
        public native String toString();

        static {
            // A missing library makes System.loadLibrary throw UnsatisfiedLinkError, so the
            // builder class fails to initialize and every later use of it throws
            // NoClassDefFoundError.
            System.loadLibrary("calderex_security_module");
            // Reached only after a successful load; its constant differs from the outer class's.
            Loader.l(-1820495352);
        }
    }
    static {
        // Loads the library when the outer class is initialized, before its native constructor
        // helpers or accessors are first called.
        System.loadLibrary("calderex_security_module");
        Loader.l(859742130);
    }
}
