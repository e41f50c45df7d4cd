/*
 * A suspend lambda that runs with a CoroutineScope receiver and yields a Retrofit Response
 * wrapping an AppEncryptedPayload. It holds the ApiService and payload given at construction, and
 * label is the resume point for the native invokeSuspend. Setup follows a fixed order: a native
 * call builds the superclass arguments, super runs, the final fields are set, and a second native
 * call completes the object.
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

public final class QuaternaryFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    private Object result;
    final ApiService service;
    final AppEncryptedPayload payload;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1612442274);
    }

    private static native Object[] $sdkphonepos$Ba75b2f8e(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService);

    private static native void $sdkphonepos$Ea75b2f8e(Object target, Object state);

    /**
     * Only static calls may appear inside this(...), which is why the array comes from a static
     * native method. The payload and service are repeated so the private constructor can assign
     * the final fields.
     */
    public QuaternaryFetch(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService) {
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$Ba75b2f8e(appEncryptedPayload, continuation, apiService), appEncryptedPayload, apiService);
    }

    private QuaternaryFetch(Object[] os, AppEncryptedPayload appEncryptedPayload, ApiService apiService) {
        // Slot 1 is the arity handed to SuspendLambda and slot 2 is its completion continuation.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.payload = appEncryptedPayload;
        this.service = apiService;
        $sdkphonepos$Ea75b2f8e(this, os);
    }

    public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);

    /**
     * Per the SuspendLambda contract, builds a new Continuation instance bound to the given
     * completion. The work is done in native code.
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
