/*
 * A suspend lambda running with a CoroutineScope receiver and returning a Retrofit Response
 * wrapping an AppEncryptedPayload, implemented in native code. The ApiService and payload are
 * stored in final fields at construction. label is the state machine's resume point. One static
 * native call prepares the superclass arguments, and a second, run after the fields are set,
 * completes the object.
 */
package app.network;

import rest.models.AppEncryptedPayload;

import api.ApiService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class TertiaryFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    private Object result;
    final ApiService service;
    final AppEncryptedPayload payload;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1141398019);
    }

    private static native Object[] $sdkphonepos$B7274f44d(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService);

    private static native void $sdkphonepos$E7274f44d(Object target, Object state);

    /**
     * Static native calls are the only work allowed before this(...), so the array is built there.
     * The payload and service are also passed on so the private constructor can assign the final
     * fields.
     */
    public TertiaryFetch(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService) {
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B7274f44d(appEncryptedPayload, continuation, apiService), appEncryptedPayload, apiService);
    }

    private TertiaryFetch(Object[] os, AppEncryptedPayload appEncryptedPayload, ApiService apiService) {
        // Slot 1 is the SuspendLambda arity and slot 2 its completion continuation. Slot 0 is not
        // read here.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.payload = appEncryptedPayload;
        this.service = apiService;
        $sdkphonepos$E7274f44d(this, os);
    }

    public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);

    /**
     * Native factory returning a fresh Continuation bound to the given completion, as
     * SuspendLambda requires.
     */
    @Override
    public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);

    @Override
    public Object invoke(Object scope, Object continuation) {
        return a((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final native Object invokeSuspend(Object obj);
}
