/*
 * Carries an encrypted payload and a Transport as a Kotlin suspend lambda over a CoroutineScope,
 * with its body, create and invokeSuspend implemented in the native sdkphonepos library. The
 * public constructor asks a native helper for an Object[]. The private constructor builds
 * SuspendLambda from it, stores both fields, then gives the instance and the array to a second
 * native helper.
 */
package app.network;

import transport.Transport;

import rest.models.AppEncryptedPayload;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Response;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class ThemeConfigCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        // The static block loads the library and runs Loader.l once, before the constructor's
        // native helper can be called.
        System.loadLibrary("sdkphonepos");
        Loader.l(1603589164);
    }

    private static final native Object[] $sdkphonepos$B1f06afb2(AppEncryptedPayload appEncryptedPayload, Continuation<? super ThemeConfigCall> continuation, Transport transport);

    private static final native void $sdkphonepos$E1f06afb2(Object obj, Object obj2);

    public ThemeConfigCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super ThemeConfigCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B1f06afb2(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    private ThemeConfigCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        // Slot 1 gives SuspendLambda its int arity and slot 2 its completion. The fields are set
        // before the closing native helper runs.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$E1f06afb2(this, os);
    }

    public final native Object a(CoroutineScope coroutineScope, Continuation<? super Response<AppEncryptedPayload>> continuation);

    @Override
    public Object invoke(Object o, Object o1) {
        return a((CoroutineScope) o, (Continuation) o1);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Object obj, Continuation<?> continuation);
}
