/*
 * Extends SecureCall with seven native suspend calls, one per checkout request type, and Java
 * picks among them by overload on the request's class. The lock, unlock and update requests all
 * complete with AppCheckoutUpdateResponse. In declaration order, the request and result types
 * match the First through Seventh SuspendBlock classes. Construction gets the SecureCall arguments
 * from native code and then finishes setup natively.
 */
package app.network;

import api.ApiConfig;
import app.audio.AudioConfig;
import app.crypto.SkbCryptoClient;
import app.sdk.SecureCall;
import rest.models.AppCheckoutFetchResponse;
import rest.models.AppCheckoutLockRequest;
import rest.models.AppCheckoutResultResponse;
import rest.models.AppCheckoutStockRequest;
import rest.models.AppCheckoutStockResponse;
import rest.models.AppCheckoutUnlockRequest;
import rest.models.AppCheckoutUpdateRequest;
import rest.models.AppCheckoutUpdateResponse;
import rest.models.AppCheckoutCreateRequest;
import rest.models.CheckoutCreateResponse;
import rest.models.CheckoutFetchRequest;
import rest.models.AppCheckoutResultRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class RequestHandler extends SecureCall {
    /**
     * The field is public, static and not final, so any code can change it, and the new value is
     * shared by every instance.
     */
    public static int DEFAULT_RETRY_COUNT = 8;
    /**
     * No Java code here assigns this field, and the constructor's ApiConfig argument reaches only
     * the native builder.
     */
    private ApiConfig config3;

    static {
        System.loadLibrary("sdkphonepos");
        // This runs after the library loads, so the library is present before this call.
        Loader.l(1500607579);
    }

    private static native Object[] $sdkphonepos$B33eb07a0(ApiConfig config, SkbCryptoClient crypto, AudioConfig audio, SecureCall.Credentials credentials);
    private static native void $sdkphonepos$E33eb07a0(Object thiz, Object values);
    public static final native ApiConfig a(RequestHandler thiz);

    /**
     * Each overload returns Object because a suspend function compiled for the JVM hands back
     * either its result or the coroutine-suspended marker, and the real result is then delivered
     * through cont.
     */
    public final native Object a(AppCheckoutCreateRequest req, Continuation<? super CheckoutCreateResponse> cont);
    public final native Object a(CheckoutFetchRequest req, Continuation<? super AppCheckoutFetchResponse> cont);
    public final native Object a(AppCheckoutLockRequest req, Continuation<? super AppCheckoutUpdateResponse> cont);
    public final native Object a(AppCheckoutResultRequest req, Continuation<? super AppCheckoutResultResponse> cont);
    public final native Object a(AppCheckoutStockRequest req, Continuation<? super AppCheckoutStockResponse> cont);
    public final native Object a(AppCheckoutUnlockRequest req, Continuation<? super AppCheckoutUpdateResponse> cont);
    public final native Object a(AppCheckoutUpdateRequest req, Continuation<? super AppCheckoutUpdateResponse> cont);

    public RequestHandler(ApiConfig config, SkbCryptoClient crypto, AudioConfig audio, SecureCall.Credentials credentials) {
        // The superclass arguments are produced by the native side
        this($sdkphonepos$B33eb07a0(config, crypto, audio, credentials));
    }

    private RequestHandler(Object[] values) {
        // Elements 2 through 7 fill the SecureCall parameters in order, with element 7 unwrapped
        // to an int. Elements 0 and 1 are not passed, and the last argument is always null.
        super(
            (String) values[2],
            (SkbCryptoClient) values[3],
            (AudioConfig) values[4],
            (SecureCall.Credentials) values[5],
            (CoroutineContext) values[6],
            ((Value) values[7]).i,
            null
        );
        // This runs only after the superclass constructor returns, so native setup sees a fully
        // built SecureCall.
        $sdkphonepos$E33eb07a0(this, values);
    }
}
