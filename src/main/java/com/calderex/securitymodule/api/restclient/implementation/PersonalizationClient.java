/*
 * Wraps the personalization auth-flow REST calls so each returns a WrappedCall instead of a bare
 * retrofit Call. Construction goes through a native builder whose result array also supplies the
 * superclass arguments, because super(...) must run before the native step that fills this
 * instance's fields. There are six public request methods, six private native wrappers, six public
 * static bridges and six supplier factories, one of each per call kind. The suppliers differ only
 * in the as1 index, 0 to 5.
 */
package com.calderex.securitymodule.api.restclient.implementation;

import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowAvailableRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowChallengeRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowInitRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowOTPSendInfoRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowPersonalizeRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowResendRequest;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowAvailableResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowChallengeResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowInitResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowOTPSendInfoResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowPersonalizeResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowResendResponse;
import com.calderex.securitymodule.config.ConnectionConfiguration;
import com.calderex.securitymodule.keystore.implementation.SecureStorageService;

import java.util.function.Supplier;

import m.a.a;
import m.b.c;

import retrofit2.Call;

import rub.a.as1;

import calderex_security_module.Loader;

public final class PersonalizationClient extends a {

    static {
        System.loadLibrary("calderex_security_module");
        Loader.l(1289634312);
    }

    /**
     * Returns an array that the private constructor reads at index 2 as the base client and at
     * index 3 as the storage service, so the builder must place them there.
     */
    private static native java.lang.Object[] $calderex_security_module$Bbad5db21(ConnectionConfiguration configuration, m.d.a baseClient, SecureStorageService storage);
    private static native void $calderex_security_module$Ebad5db21(Object self, Object state);
    private native WrappedCall a(Call call);
    private native WrappedCall b(Call call);
    private native WrappedCall c(Call call);
    private native WrappedCall d(Call call);
    private native WrappedCall e(Call call);
    private native WrappedCall f(Call call);

    // Read and written by the native library by name
    private c c;

    // Supplier factories invoked from the native library
    private static Supplier $calderex_security_module$C2586f4e9(PersonalizationClient self, Call call) {
        // Pairs this client with a Call, and the last argument selects the as1 variant, from 0
        // here to 5 in the last factory.
        return new as1(self, call, 0);
    }

    private static Supplier $calderex_security_module$C26da861e(PersonalizationClient self, Call call) {
        return new as1(self, call, 1);
    }

    private static Supplier $calderex_security_module$C2569dd29(PersonalizationClient self, Call call) {
        return new as1(self, call, 2);
    }

    private static Supplier $calderex_security_module$C25786909(PersonalizationClient self, Call call) {
        return new as1(self, call, 3);
    }

    private static Supplier $calderex_security_module$C26bd6e5e(PersonalizationClient self, Call call) {
        return new as1(self, call, 4);
    }

    private static Supplier $calderex_security_module$C26cbfa3e(PersonalizationClient self, Call call) {
        return new as1(self, call, 5);
    }

    public PersonalizationClient(final ConnectionConfiguration configuration, final m.d.a baseClient, final SecureStorageService storageService) {
        // Delegating through this(...) lets the native builder run before super(...), because a
        // constructor's first statement may compute its arguments with a static call.
        this($calderex_security_module$Bbad5db21(configuration, baseClient, storageService));
    }

    // The native state array carries the superclass arguments at indices 2 and 3
    private PersonalizationClient(final Object[] state) {
        // A shorter array throws ArrayIndexOutOfBoundsException, and other types at these indices
        // throw ClassCastException, before any field is set.
        super((m.d.a) state[2], (SecureStorageService) state[3]);
        // Runs after the superclass is initialised, so native code sees a constructed parent.
        $calderex_security_module$Ebad5db21(this, state);
    }

    /**
     * The bridges do not follow the letter order: init maps to b, available to a, start to f,
     * resend to d, OTP info to c and challenge to e.
     */
    public static WrappedCall wrapInitAuthFlowCall(PersonalizationClient self, Call call) {
        return self.b(call);
    }

    public static WrappedCall wrapAvailableAuthFlowsCall(PersonalizationClient self, Call call) {
        return self.a(call);
    }

    public static WrappedCall wrapStartPersonalizeCall(PersonalizationClient self, Call call) {
        return self.f(call);
    }

    public static WrappedCall wrapResendOtpCall(PersonalizationClient self, Call call) {
        return self.d(call);
    }

    public static WrappedCall wrapOtpSendInfoCall(PersonalizationClient self, Call call) {
        return self.c(call);
    }

    public static WrappedCall wrapSendChallengeCall(PersonalizationClient self, Call call) {
        return self.e(call);
    }

    /**
     * Native, and each method's response type matches its request kind.
     */
    public final native WrappedCall<AppPersoAuthFlowAvailableResponse> availableAuthFlows(AppPersoAuthFlowAvailableRequest request);
    public final native WrappedCall<AppPersoAuthFlowInitResponse> initAuthFlow(AppPersoAuthFlowInitRequest request);
    public final native WrappedCall<AppPersoAuthFlowOTPSendInfoResponse> retrieveOTPSendInfo(AppPersoAuthFlowOTPSendInfoRequest request);
    public final native WrappedCall<AppPersoAuthFlowResendResponse> resendOtp(AppPersoAuthFlowResendRequest request);
    public final native WrappedCall<AppPersoAuthFlowChallengeResponse> sendChallenge(AppPersoAuthFlowChallengeRequest request);
    public final native WrappedCall<AppPersoAuthFlowPersonalizeResponse> startPersonalize(AppPersoAuthFlowPersonalizeRequest request);
}
