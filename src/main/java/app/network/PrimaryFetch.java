/*
 * A suspend lambda with a CoroutineScope receiver that produces a Retrofit Response carrying an
 * AppEncryptedPayload. Its body, copy factory and state machine are native. It keeps the
 * ApiService and payload it was built with in final fields, and label records where invokeSuspend
 * resumes.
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

public final class PrimaryFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    private Object result;
    final ApiService service;
    final AppEncryptedPayload payload;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1945632762);
    }

    private static native Object[] $sdkphonepos$B08a87dcb(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService);

    private static native void $sdkphonepos$E08a87dcb(Object target, Object state);

    /**
     * The static native call has to build the array inside this(...) because nothing may run
     * before it. The payload and service are passed again so that the private constructor can
     * assign the final fields itself.
     */
    public PrimaryFetch(AppEncryptedPayload appEncryptedPayload, Continuation continuation, ApiService apiService) {
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B08a87dcb(appEncryptedPayload, continuation, apiService), appEncryptedPayload, apiService);
    }

    private PrimaryFetch(Object[] os, AppEncryptedPayload appEncryptedPayload, ApiService apiService) {
        // Slot 1 supplies the lambda arity and slot 2 the completion continuation. Slot 0 is not
        // read in Java.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.payload = appEncryptedPayload;
        this.service = apiService;
        // Called only after super has run and both final fields are set.
        $sdkphonepos$E08a87dcb(this, os);
    }

    public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);

    @Override
    public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);

    @Override
    public Object invoke(Object scope, Object continuation) {
        return a((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final native Object invokeSuspend(Object obj);
}
