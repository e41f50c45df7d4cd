/*
 * A suspend lambda whose receiver is a CoroutineScope and whose result is a Retrofit Response
 * containing an AppEncryptedPayload, with all real work in native methods. The ApiService and
 * payload are fixed at construction, and label tracks where invokeSuspend picks up after a
 * suspension. Native initialisation is split: one static call before super and one instance call
 * after the fields are set.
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

public final class SecondaryFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    private Object result;
    final ApiService service;
    final AppEncryptedPayload payload;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(2088273329);
    }

    private static native Object[] $sdkphonepos$B3d8eb90c(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService);

    private static native void $sdkphonepos$E3d8eb90c(Object target, Object state);

    /**
     * A static native call is the only work that can run ahead of this(...), so it builds the
     * array. The payload and service are passed again so the final fields can be set from Java.
     */
    public SecondaryFetch(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService) {
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B3d8eb90c(appEncryptedPayload, continuation, apiService), appEncryptedPayload, apiService);
    }

    private SecondaryFetch(Object[] os, AppEncryptedPayload appEncryptedPayload, ApiService apiService) {
        // Slot 1 gives the arity and slot 2 the completion continuation that SuspendLambda reports
        // to.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.payload = appEncryptedPayload;
        this.service = apiService;
        $sdkphonepos$E3d8eb90c(this, os);
    }

    public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);

    /**
     * Produces a fresh Continuation for the given completion, as SuspendLambda requires. Its
     * implementation is native.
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
