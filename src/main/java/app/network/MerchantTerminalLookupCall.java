/*
 * Represents a Kotlin suspend lambda over a CoroutineScope that carries an encrypted payload and a
 * Transport, with its body, create and invokeSuspend implemented in the native sdkphonepos
 * library. Construction uses two native helpers: the first turns the arguments into an Object[],
 * and the second runs after the Java constructor has set the superclass and fields, receiving the
 * instance and that array.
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

public final class MerchantTerminalLookupCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        // Happens once at class initialization, so the native helper in the public constructor can
        // already be linked when it is called.
        System.loadLibrary("sdkphonepos");
        Loader.l(-1977589579);
    }

    private static final native Object[] $sdkphonepos$B88d32634(AppEncryptedPayload appEncryptedPayload, Continuation<? super MerchantTerminalLookupCall> continuation, Transport transport);

    private static final native void $sdkphonepos$E88d32634(Object obj, Object obj2);

    public MerchantTerminalLookupCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super MerchantTerminalLookupCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B88d32634(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    private MerchantTerminalLookupCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        // From the array, slot 1 gives the int SuspendLambda takes as arity and slot 2 gives the
        // completion continuation. The payload and transport are stored before the closing native
        // helper runs.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$E88d32634(this, os);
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
