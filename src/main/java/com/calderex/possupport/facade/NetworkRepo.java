/*
 * Declares the client's backend operations. These are the personalization auth-flow steps and
 * terminal lookups, each returning a CompletableFuture of a Retrofit Response, plus WebSocket
 * listening, initialization with attestation provider info, teardown, security-module reset and
 * device-info updates. getInstance returns the NetworkRepoImpl held by InstanceHolder. Java sets
 * that field to null before the holder's static block runs, so callers get whatever the native COI
 * call leaves there.
 */
package com.calderex.possupport.facade;

import android.content.Context;

import com.calderex.backend.services.api.models.AttestationProviderInfo;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowAvailableRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowChallengeRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowInitRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowOTPSendInfoRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowPersonalizeRequest;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowResendRequest;
import com.calderex.backend.services.api.models.security.request.AppTerminalDeviceLookupRequest;
import com.calderex.backend.services.api.models.security.request.AppTerminalMerchantLookupRequest;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowAvailableResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowChallengeResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowInitResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowOTPSendInfoResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowPersonalizeResponse;
import com.calderex.backend.services.api.models.security.response.AppPersoAuthFlowResendResponse;
import com.calderex.backend.services.api.models.security.response.AppTerminalLookupResponse;

import java.util.concurrent.CompletableFuture;

import retrofit2.Response;

public interface NetworkRepo {
    /**
     * The first call initializes InstanceHolder. The JVM runs that initialization once and blocks
     * concurrent first callers until it finishes, so they all see the same instance. If the static
     * block throws, the holder stays unusable and later calls fail with NoClassDefFoundError.
     */
    static NetworkRepo getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each result is wrapped in retrofit2.Response, which holds the HTTP status. For non-2xx
     * codes, body() is null and the details are in errorBody(), so callers should check
     * isSuccessful() before reading the body.
     */
    CompletableFuture<Response<AppPersoAuthFlowOTPSendInfoResponse>> retrieveOTPSendInfo(final AppPersoAuthFlowOTPSendInfoRequest appPersoAuthFlowOTPSendInfoRequest);

    CompletableFuture<Response<AppPersoAuthFlowAvailableResponse>> availableAuthFlows(final AppPersoAuthFlowAvailableRequest appPersoAuthFlowAvailableRequest);

    CompletableFuture<Response<AppPersoAuthFlowInitResponse>> initAuthFlow(final AppPersoAuthFlowInitRequest appPersoAuthFlowInitRequest);

    CompletableFuture<retrofit2.Response<AppPersoAuthFlowResendResponse>> resendOtp(final AppPersoAuthFlowResendRequest appPersoAuthFlowResendRequest);

    CompletableFuture<retrofit2.Response<AppPersoAuthFlowChallengeResponse>> sendChallenge(final AppPersoAuthFlowChallengeRequest appPersoAuthFlowChallengeRequest);

    CompletableFuture<retrofit2.Response<AppPersoAuthFlowPersonalizeResponse>> startPersonalize(final AppPersoAuthFlowPersonalizeRequest appPersoAuthFlowPersonalizeRequest);

    CompletableFuture<retrofit2.Response<AppTerminalLookupResponse>> lookupTerminalId(final AppTerminalDeviceLookupRequest appTerminalDeviceLookupRequest);

    /**
     * This overload of the device lookup is chosen by request type, and both overloads give an
     * AppTerminalLookupResponse. A bare null argument would not compile here because it matches
     * both.
     */
    CompletableFuture<retrofit2.Response<AppTerminalLookupResponse>> lookupTerminalId(final AppTerminalMerchantLookupRequest appTerminalMerchantLookupRequest);

    void listenToWebSocket(final String url, final GenericWebSocketListener listener);

    void closeWebSocket();

    /**
     * Returns nothing, so the outcome arrives through initCallback.
     */
    void init(final Context context, final InitCallback initCallback, final AttestationProviderInfo attestationProviderInfo);

    String getServerDeviceId();

    void deInit();

    void resetSecurityModule(final Context context);

    void updateDeviceInfo(final AttestationProviderInfo attestationProviderInfo);

    boolean isInitAlreadyCompleted();

    static final class InstanceHolder {
        // Filled in by the native static initialization
        public static final NetworkRepoImpl instance = null;

        static {
            // COI is native, so the library must load before COI runs; calling COI first would
            // throw UnsatisfiedLinkError.
            System.loadLibrary("calderex_supportcomponents");
            calderex_supportcomponents.Loader.l(-197793096);
            $calderex_supportcomponents$COI();
        }

        private static native void $calderex_supportcomponents$COI();
    }
}
