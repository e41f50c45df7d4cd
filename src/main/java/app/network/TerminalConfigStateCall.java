/*
 * Wraps an encrypted payload and a Transport in a Kotlin suspend lambda over a CoroutineScope,
 * with the body, create and invokeSuspend provided by the native sdkphonepos library. A native
 * helper first converts the public constructor's arguments into an Object[]. After the private
 * constructor feeds SuspendLambda from that array and sets both fields, a second native helper
 * receives the instance and the array.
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

public final class TerminalConfigStateCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        // Class initialization loads the library and calls Loader.l, so the constructor's native
        // helper is available at its first use.
        System.loadLibrary("sdkphonepos");
        Loader.l(1153904818);
    }

    private static final native Object[] $sdkphonepos$B8053fdef(AppEncryptedPayload appEncryptedPayload, Continuation<? super TerminalConfigStateCall> continuation, Transport transport);

    private static final native void $sdkphonepos$E8053fdef(Object obj, Object obj2);

    public TerminalConfigStateCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super TerminalConfigStateCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B8053fdef(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    private TerminalConfigStateCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        // SuspendLambda gets its int arity from slot 1 and its completion from slot 2. The payload
        // and transport are set before the second native helper sees the object.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$E8053fdef(this, os);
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
