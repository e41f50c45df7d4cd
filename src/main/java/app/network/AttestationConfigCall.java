/*
 * Turns an encrypted payload and a Transport into a Kotlin suspend lambda over a CoroutineScope,
 * whose work, create and invokeSuspend are native methods of the sdkphonepos library. A native
 * helper first converts the constructor arguments into an Object[]. The private constructor then
 * feeds SuspendLambda from it, sets the payload and transport, and passes itself plus the array to
 * a second native helper.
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

public final class AttestationConfigCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-781344433);
    }

    private static final native Object[] $sdkphonepos$B4b6dc2ae(AppEncryptedPayload appEncryptedPayload, Continuation<? super AttestationConfigCall> continuation, Transport transport);

    private static final native void $sdkphonepos$E4b6dc2ae(Object obj, Object obj2);

    public AttestationConfigCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super AttestationConfigCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B4b6dc2ae(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    /**
     * SuspendLambda receives the int from slot 1 as its arity and slot 2 as the continuation to
     * complete. Both final fields are assigned before the second native helper runs.
     */
    private AttestationConfigCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$E4b6dc2ae(this, os);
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
