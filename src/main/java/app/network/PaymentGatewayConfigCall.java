/*
 * Holds an encrypted payload and a Transport as a Kotlin suspend lambda taking a CoroutineScope,
 * with its body, create and invokeSuspend implemented natively in sdkphonepos. The public
 * constructor calls a native helper that returns an Object[]. The private constructor takes the
 * SuspendLambda arguments from it, sets the fields, and ends by passing the instance and the array
 * to a second native helper.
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

public final class PaymentGatewayConfigCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        // The static block loads the library and runs Loader.l before the constructor can make its
        // first native call.
        System.loadLibrary("sdkphonepos");
        Loader.l(-384988848);
    }

    private static final native Object[] $sdkphonepos$Bea207471(AppEncryptedPayload appEncryptedPayload, Continuation<? super PaymentGatewayConfigCall> continuation, Transport transport);

    private static final native void $sdkphonepos$Eea207471(Object obj, Object obj2);

    public PaymentGatewayConfigCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super PaymentGatewayConfigCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$Bea207471(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    private PaymentGatewayConfigCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        // Slot 1 holds the int SuspendLambda uses as its arity and slot 2 the continuation to
        // resume on completion. The fields are assigned before the last native helper call.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$Eea207471(this, os);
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
