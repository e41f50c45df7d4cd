/*
 * Wraps four request and response exchanges (nonce, status, attestation-provider update and
 * attestation) as Kotlin suspend-style calls whose bodies live in the sdkphonepos native library.
 * Construction takes two native steps around the SecureCall superclass constructor. The first
 * turns the public arguments into an array of superclass arguments. The second receives the new
 * object and that same array.
 */
package app.network;

import rest.models.AppAttnAttestationProviderUpdateRequest;
import rest.models.AppAttnAttestationProviderUpdateResponse;
import rest.models.AppAttnAttestationRequest;
import rest.models.AppAttnAttestationResponse;
import rest.models.AppAttnStatusRequest;
import rest.models.AppAttnStatusResponse;
import rest.models.AppAttnNonceRequest;
import rest.models.AppAttnNonceResponse;

import app.crypto.SkbCryptoClient;
import app.sdk.SecureCall;
import app.audio.AudioConfig;
import api.ApiService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class ApiRepository extends SecureCall {
    public static int stability = 8;

    private ApiService service;

    /**
     * Java allows only static calls before this(...), so a static native method builds the state
     * array that the private constructor then unpacks.
     */
    public ApiRepository(ApiService config, SkbCryptoClient crypto,
                         AudioConfig cfg, SecureCall.Credentials creds) {
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B33ced89e(config, crypto, cfg, creds));
    }

    private ApiRepository(Object[] os) {
        // Only slots 2 to 7 feed super, and slot 7 is unboxed from Value into the int argument.
        // The public constructor's arguments reach super only through whatever the native call put
        // in this array.
        super((String) os[2], (SkbCryptoClient) os[3], (AudioConfig) os[4], (SecureCall.Credentials) os[5], (CoroutineContext) os[6],
                ((Value) os[7]).i, null);
        // Runs after the superclass constructor has returned, so the native side gets a
        // constructed object together with the array it produced.
        $sdkphonepos$E33ced89e(this, os);
    }

    /**
     * The overloads differ only in request and response types. Following the Kotlin suspend
     * convention, the Object returned is either the response or COROUTINE_SUSPENDED, and in the
     * second case cont is resumed later.
     */
    public final native Object a(AppAttnNonceRequest search,
                                 Continuation<? super AppAttnNonceResponse> cont);

    public final native Object a(AppAttnStatusRequest wallet,
                                 Continuation<? super AppAttnStatusResponse> cont);

    public final native Object a(AppAttnAttestationProviderUpdateRequest order,
                                 Continuation<? super AppAttnAttestationProviderUpdateResponse> cont);

    public final native Object a(AppAttnAttestationRequest payment,
                                 Continuation<? super AppAttnAttestationResponse> cont);

    /**
     * Static native accessor that takes the repository as an explicit argument instead of being an
     * instance method.
     */
    public static final native ApiService a(ApiRepository repository);

    static {
        // Runs once when the class is initialised, before any native method here can be called. If
        // the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and the
        // class fails to initialise.
        System.loadLibrary("sdkphonepos");
        Loader.l(1666942726);
    }

    private static native Object[] $sdkphonepos$B33ced89e(ApiService service, SkbCryptoClient cryptoClient, AudioConfig audioConfig, SecureCall.Credentials credentials);

    private static native void $sdkphonepos$E33ced89e(Object target, Object state);
}
