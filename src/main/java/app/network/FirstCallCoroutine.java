/*
 * Defines a coroutine body run with a CoroutineScope receiver, whose result type is a Retrofit
 * Response around an AppEncryptedPayload. It captures a payload and an ApiConfig when it is built.
 * The logic is native, and invoke only casts its arguments and passes them to a.
 */
package app.network;

import api.ApiConfig;
import rest.models.AppEncryptedPayload;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

import sdkphonepos.Loader;
import sdkphonepos.Value;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FirstCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    private Object scope;
    final AppEncryptedPayload payload;
    final ApiConfig config;

    static {
        // The library must be loaded before any native method of this class is called, or those
        // calls cannot link.
        System.loadLibrary("sdkphonepos");
        Loader.l(-1589352326);
    }

    private static native Object[] $sdkphonepos$B9cececeb(AppEncryptedPayload payload, Continuation<?> completion, ApiConfig config);
    private static native void $sdkphonepos$E9cececeb(Object thiz, Object values);

    public final native Object a(CoroutineScope scope, Continuation<? super Response<AppEncryptedPayload>> cont);
    @Override public final native Continuation<Unit> create(Object argument, Continuation<?> completion);
    @Override public final native Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object scope, Object completion) {
        // This cast throws ClassCastException if the receiver passed in is not a CoroutineScope.
        return a((CoroutineScope) scope, (Continuation) completion);
    }

    public FirstCallCoroutine(AppEncryptedPayload payload, Continuation<?> completion, ApiConfig config) {
        // The superclass arguments are produced by the native side
        this($sdkphonepos$B9cececeb(payload, completion, config), payload, config);
    }

    private FirstCallCoroutine(Object[] values, AppEncryptedPayload payload, ApiConfig config) {
        // Element 1 is unwrapped to the int arity, and element 2 is cast to the completion. A
        // wrong type or a short array throws at this point.
        super(((Value) values[1]).i, (Continuation) values[2]);
        this.payload = payload;
        this.config = config;
        // This finishes setup natively after both final fields are assigned, so it can read them.
        $sdkphonepos$E9cececeb(this, values);
    }
}
