/*
 * Packages an encrypted payload with a Transport as a Kotlin suspend lambda that takes a
 * CoroutineScope, with its body, create and invokeSuspend implemented in the native sdkphonepos
 * library. Two native helpers bracket the Java constructor: the first turns the arguments into an
 * Object[], and the second receives the built instance together with that same array.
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

public final class ApasConfigCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1620695758);
    }

    private static final native Object[] $sdkphonepos$B1687876d(AppEncryptedPayload appEncryptedPayload, Continuation<? super ApasConfigCall> continuation, Transport transport);

    private static final native void $sdkphonepos$E1687876d(Object obj, Object obj2);

    public ApasConfigCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super ApasConfigCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B1687876d(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    /**
     * Slot 1 gives the int that SuspendLambda takes as its arity, and slot 2 gives the completion
     * continuation. The final fields are set before the closing native helper sees the object.
     */
    private ApasConfigCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$E1687876d(this, os);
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
