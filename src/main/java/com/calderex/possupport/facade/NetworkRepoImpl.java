/*
 * Implements NetworkRepo for terminal lookup, personalization auth flows, attestation-based init
 * and a web socket, with the constructor and every interface method carried out natively. The
 * constructor fills the public fields from a natively built array. Private static factories wrap
 * this instance and a request in small callable objects told apart by an integer tag, and public
 * static call* bridges let outside code reach the private native overload for each request type.
 * Lookup and auth calls return a CompletableFuture of a Retrofit Response.
 */
package com.calderex.possupport.facade;

import android.content.Context;

import com.calderex.backend.services.api.enums.AttestationProvider;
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
import com.calderex.securitymodule.SecurityModuleFacade;
import com.calderex.securitymodule.api.restclient.implementation.PersonalizationClient;
import com.calderex.securitymodule.api.restclient.implementation.TerminalConfigurationClient;

import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import retrofit2.Response;

import rub.a.InitCallbackConsumer;
import rub.a.RequestSupplier;
import rub.a.AttestationSupplier;
import rub.a.InitCallbackFunction;
import rub.a.IndexedFunction;

import calderex_supportcomponents.Loader;

public class NetworkRepoImpl implements NetworkRepo {
    /**
     * None of these public fields is assigned in Java; they get their values from the native step
     * in the constructor, and any caller can replace them.
     */
    public SecurityModuleFacade securityModuleFacade;
    public WebSocket webSocket;
    public OkHttpClient httpClient;
    public PersonalizationClient personalizationClient;
    public AttestationProvider attestationProvider;
    public TerminalConfigurationClient terminalConfigClient;
    /**
     * Same shape as the static native a(Throwable) below: a failure goes in, a Boolean comes out.
     */
    public Function<Throwable, Boolean> errorHandler;
    /**
     * Same type the Context-based factory below returns, which defers to lambda$made$0 on that
     * context.
     */
    public BooleanSupplier availabilityCheck;

    // Registers the native implementations of this class.
    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1941513699);
    }

    /**
     * Builds the array of field values that the constructor passes to the native apply step.
     */
    private static native Object[] $calderex_supportcomponents$B4272333f();

    /**
     * Each factory only allocates an object holding its arguments and a fixed integer tag.
     */
    private static Function $calderex_supportcomponents$C0884e768() {
        return new IndexedFunction(25);
    }

    private static Function $calderex_supportcomponents$C156cdce7() {
        return new IndexedFunction(26);
    }

    /**
     * The returned supplier runs the native check again on each getAsBoolean call, using the
     * captured Context.
     */
    private static BooleanSupplier $calderex_supportcomponents$C1d9b3506(Context context) {
        return () -> lambda$made$0(context);
    }

    /**
     * Request suppliers are told apart by tag: personalize 0, OTP send info 1, resend 2, available
     * flows 3, challenge 4, init 5, merchant lookup 6, device lookup 7, so within this class each
     * tag names one request type.
     */
    private static Supplier $calderex_supportcomponents$C2614c866(NetworkRepoImpl impl,
            AppPersoAuthFlowPersonalizeRequest request) {
        return new RequestSupplier(impl, request, 0);
    }

    private static Supplier $calderex_supportcomponents$C37c75b8a(NetworkRepoImpl impl,
            AppPersoAuthFlowOTPSendInfoRequest request) {
        return new RequestSupplier(impl, request, 1);
    }

    /**
     * InitCallbackFunction with tag 1 and InitCallbackConsumer with tag 0 both capture the
     * caller's InitCallback; the consumer also captures this instance.
     */
    private static Function $calderex_supportcomponents$C53b1a34d(InitCallback callback) {
        return new InitCallbackFunction(callback, 1);
    }

    private static Supplier $calderex_supportcomponents$C5af70887(NetworkRepoImpl impl,
            AppPersoAuthFlowChallengeRequest request) {
        return new RequestSupplier(impl, request, 4);
    }

    private static Supplier $calderex_supportcomponents$C933d6da0(NetworkRepoImpl impl,
            AppTerminalDeviceLookupRequest request) {
        return new RequestSupplier(impl, request, 7);
    }

    private static Consumer $calderex_supportcomponents$Cb6d4ad6d(NetworkRepoImpl impl, InitCallback callback) {
        return new InitCallbackConsumer(impl, callback, 0);
    }

    private static Supplier $calderex_supportcomponents$Cba51feb1(NetworkRepoImpl impl,
            AppPersoAuthFlowInitRequest request) {
        return new RequestSupplier(impl, request, 5);
    }

    /**
     * Captures the instance together with the Context and attestation info, the same inputs that
     * callInitWithAttestation forwards to a(Context, AttestationProviderInfo).
     */
    private static Supplier $calderex_supportcomponents$Cc8e7ed78(NetworkRepoImpl impl, Context context,
            AttestationProviderInfo info) {
        return new AttestationSupplier(impl, context, info, 0);
    }

    private static Supplier $calderex_supportcomponents$Ccfde6191(NetworkRepoImpl impl,
            AppPersoAuthFlowResendRequest request) {
        return new RequestSupplier(impl, request, 2);
    }

    private static Supplier $calderex_supportcomponents$Ce0bd6030(NetworkRepoImpl impl,
            AppTerminalMerchantLookupRequest request) {
        return new RequestSupplier(impl, request, 6);
    }

    private static Supplier $calderex_supportcomponents$Cf83ff4be(NetworkRepoImpl impl,
            AppPersoAuthFlowAvailableRequest request) {
        return new RequestSupplier(impl, request, 3);
    }

    /**
     * Writes the builder's array into the object given as first argument.
     */
    private static native void $calderex_supportcomponents$E4272333f(Object p0, Object p1);

    // Field values are supplied by the native library.
    public NetworkRepoImpl() {
        // Order is fixed: the value array must exist before the apply step, and every field keeps
        // its Java default of null until the second call returns.
        Object[] os = $calderex_supportcomponents$B4272333f();
        $calderex_supportcomponents$E4272333f(this, os);
    }

    /**
     * Static native handlers with functional shapes: Throwable to Boolean, Long to Long, and an
     * InitCallback plus a Throwable to Void.
     */
    public static native Boolean a(Throwable p0);

    public static native Long a(Long p0);

    public static native Void a(InitCallback p0, Throwable p1);

    /**
     * Private native overloads, one per request type; code outside the class reaches them only
     * through the static call* bridges.
     */
    private native CompletableFuture a(Context p0, AttestationProviderInfo p1);

    private native CompletableFuture a(AppPersoAuthFlowAvailableRequest p0);

    private native CompletableFuture a(AppPersoAuthFlowChallengeRequest p0);

    private native CompletableFuture a(AppPersoAuthFlowInitRequest p0);

    private native CompletableFuture a(AppPersoAuthFlowOTPSendInfoRequest p0);

    private native CompletableFuture a(AppPersoAuthFlowPersonalizeRequest p0);

    private native CompletableFuture a(AppPersoAuthFlowResendRequest p0);

    private native CompletableFuture a(AppTerminalDeviceLookupRequest p0);

    private native CompletableFuture a(AppTerminalMerchantLookupRequest p0);

    /**
     * Each call* bridge takes the instance explicitly and passes its argument on unchanged; the
     * compiler picks the native overload from the request's declared type, and a null impl throws
     * NullPointerException before any native code runs.
     */
    public static CompletableFuture callStartPersonalize(NetworkRepoImpl impl, AppPersoAuthFlowPersonalizeRequest request) {
        return impl.a(request);
    }

    /**
     * Init completion step taking the callback and a Void value; outside code reaches it through
     * callInitCompleted.
     */
    private native void a(InitCallback p0, Void p1);

    /**
     * Public static native check on a Context; the BooleanSupplier factory above calls it lazily.
     */
    public static native boolean lambda$made$0(Context p0);

    public static CompletableFuture callMerchantLookup(NetworkRepoImpl impl, AppTerminalMerchantLookupRequest request) {
        return impl.a(request);
    }

    /**
     * The Void argument can only ever be null, since Void has no instances.
     */
    public static void callInitCompleted(NetworkRepoImpl impl, InitCallback callback, Void v) {
        impl.a(callback, v);
    }

    public static CompletableFuture callAvailableAuthFlows(NetworkRepoImpl impl, AppPersoAuthFlowAvailableRequest request) {
        return impl.a(request);
    }

    public static CompletableFuture callSendChallenge(NetworkRepoImpl impl, AppPersoAuthFlowChallengeRequest request) {
        return impl.a(request);
    }

    public static CompletableFuture callResendOtp(NetworkRepoImpl impl, AppPersoAuthFlowResendRequest request) {
        return impl.a(request);
    }

    public static CompletableFuture callInitAuthFlow(NetworkRepoImpl impl, AppPersoAuthFlowInitRequest request) {
        return impl.a(request);
    }

    public static CompletableFuture callDeviceLookup(NetworkRepoImpl impl, AppTerminalDeviceLookupRequest request) {
        return impl.a(request);
    }

    public static CompletableFuture callInitWithAttestation(NetworkRepoImpl impl, Context context, AttestationProviderInfo info) {
        return impl.a(context, info);
    }

    public static CompletableFuture callRetrieveOtpSendInfo(NetworkRepoImpl impl, AppPersoAuthFlowOTPSendInfoRequest request) {
        return impl.a(request);
    }

    /**
     * Takes a string and a Supplier of a future, the shape the RequestSupplier factories return,
     * and yields a future with the same element type.
     */
    public final native <T> CompletableFuture<T> a(String p0, Supplier<CompletableFuture<T>> p1);

    public final native boolean a(AttestationProviderInfo p0);

    @Override
    public native void updateDeviceInfo(AttestationProviderInfo attestationProviderInfo);

    /**
     * Receives the Context, InitCallback and attestation info, the same values the init-related
     * factories capture.
     */
    @Override
    public native void init(Context context, InitCallback initCallback, AttestationProviderInfo attestationProviderInfo);

    @Override
    public native void resetSecurityModule(Context context);

    /**
     * Device and merchant lookups share this name and result type; the overload is chosen by the
     * argument's declared type, so a bare null argument does not compile as ambiguous.
     */
    @Override
    public native CompletableFuture<Response<AppTerminalLookupResponse>> lookupTerminalId(AppTerminalDeviceLookupRequest appTerminalDeviceLookupRequest);

    @Override
    public native CompletableFuture<Response<AppTerminalLookupResponse>> lookupTerminalId(AppTerminalMerchantLookupRequest appTerminalMerchantLookupRequest);

    @Override
    public native CompletableFuture<Response<AppPersoAuthFlowAvailableResponse>> availableAuthFlows(AppPersoAuthFlowAvailableRequest appPersoAuthFlowAvailableRequest);

    @Override
    public native CompletableFuture<Response<AppPersoAuthFlowChallengeResponse>> sendChallenge(AppPersoAuthFlowChallengeRequest appPersoAuthFlowChallengeRequest);

    @Override
    public native CompletableFuture<Response<AppPersoAuthFlowOTPSendInfoResponse>> retrieveOTPSendInfo(AppPersoAuthFlowOTPSendInfoRequest appPersoAuthFlowOTPSendInfoRequest);

    @Override
    public native CompletableFuture<Response<AppPersoAuthFlowInitResponse>> initAuthFlow(AppPersoAuthFlowInitRequest appPersoAuthFlowInitRequest);

    @Override
    public native CompletableFuture<Response<AppPersoAuthFlowPersonalizeResponse>> startPersonalize(AppPersoAuthFlowPersonalizeRequest appPersoAuthFlowPersonalizeRequest);

    @Override
    public native CompletableFuture<Response<AppPersoAuthFlowResendResponse>> resendOtp(AppPersoAuthFlowResendRequest appPersoAuthFlowResendRequest);

    @Override
    public native boolean isInitAlreadyCompleted();

    @Override
    public native void deInit();

    /**
     * Channel name and listener go straight to native code; closeWebSocket and deInit are the
     * native teardown calls this class exposes.
     */
    @Override
    public native void listenToWebSocket(String channelName, GenericWebSocketListener listener);

    @Override
    public native void closeWebSocket();

    @Override
    public native String getServerDeviceId();
}
