/*
 * Builds a SecureCall from a Transport, a crypto client, an audio config and credentials, and
 * declares native suspend operations keyed by request and response model types. The public
 * constructor hands its arguments to a native helper that returns an Object[]. The private
 * constructor passes slots 2 to 7 to SecureCall: a String, the crypto client, the audio config,
 * the credentials, a CoroutineContext and an int. A second native helper then receives the new
 * object and the same array.
 */
package app.network;

import app.audio.AudioConfig;
import app.crypto.SkbCryptoClient;
import app.sdk.SecureCall;
import transport.Transport;

import rest.models.AppApasConfigResponse;
import rest.models.AppAttestationConfigResponse;
import rest.models.AppConfigRequest;
import rest.models.AppDeviceConfigResponse;
import rest.models.AppTerminalConfigStateRequest;
import rest.models.AppTerminalConfigStateResponse;
import rest.models.AppTerminalDeviceLookupRequest;
import rest.models.AppTerminalLookupResponse;
import rest.models.AppTerminalMerchantLookupRequest;
import rest.models.AppThemeConfigResponse;
import rest.models.PaymentGatewayConfigResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class DataFetcher extends SecureCall {
    private Transport source;
    /**
     * Public and non-final, so one value, starting at 8, is shared by all instances and can be
     * changed by any code in the process.
     */
    public static int maxRetries = 8;

    static {
        // Makes sure the library is loaded and Loader.l has run before the constructor's native
        // helper or any native method is linked.
        System.loadLibrary("sdkphonepos");
        Loader.l(1906987444);
    }

    private static final native Object[] $sdkphonepos$B3477f2aa(Transport transport, SkbCryptoClient skbCryptoClient, AudioConfig audioConfig, SecureCall.Credentials credentials);

    private static final native void $sdkphonepos$E3477f2aa(Object obj, Object obj2);

    public static final native Transport a(DataFetcher dataFetcher);

    public DataFetcher(Transport transport, SkbCryptoClient skbCryptoClient, AudioConfig audioConfig, SecureCall.Credentials credentials) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B3477f2aa(transport, skbCryptoClient, audioConfig, credentials));
    }

    private DataFetcher(Object[] os) {
        // The last SecureCall argument is passed as null here.
        super((String) os[2], (SkbCryptoClient) os[3], (AudioConfig) os[4], (SecureCall.Credentials) os[5], (CoroutineContext) os[6],
                ((Value) os[7]).i, null);
        $sdkphonepos$E3477f2aa(this, os);
    }

    /**
     * These suspend functions use the Kotlin calling convention. The Continuation receives the
     * typed response, and the returned Object is either that response or the coroutine suspension
     * marker.
     */
    public final native Object a(AppConfigRequest appConfigRequest, Continuation<? super AppApasConfigResponse> continuation);

    public final native Object a(AppTerminalConfigStateRequest appTerminalConfigRequest, Continuation<? super AppTerminalConfigStateResponse> continuation);

    /**
     * The device and merchant lookup overloads share the result type AppTerminalLookupResponse and
     * are told apart only by the request's static type. A null request therefore needs a cast to
     * pick an overload.
     */
    public final native Object a(AppTerminalDeviceLookupRequest appTerminalDeviceLookupRequest, Continuation<? super AppTerminalLookupResponse> continuation);

    public final native Object a(AppTerminalMerchantLookupRequest appTerminalMerchantLookupRequest, Continuation<? super AppTerminalLookupResponse> continuation);

    public final native Object b(AppConfigRequest appConfigRequest, Continuation<? super AppAttestationConfigResponse> continuation);

    public final native Object c(AppConfigRequest deviceRequest, Continuation<? super AppDeviceConfigResponse> continuation);

    public final native Object d(AppConfigRequest appConfigRequest, Continuation<? super PaymentGatewayConfigResponse> continuation);

    public final native Object e(AppConfigRequest appConfigRequest, Continuation<? super AppThemeConfigResponse> continuation);
}
