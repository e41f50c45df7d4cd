/*
 * Makes a Kotlin suspend lambda over a CoroutineScope from an encrypted payload and a Transport,
 * with its body, create and invokeSuspend implemented in the native sdkphonepos library. Two
 * native helpers surround the Java constructor: one builds an Object[] from the arguments before
 * the superclass runs, and the other receives the finished instance and that array afterwards.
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

public final class TerminalDeviceLookupCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        // Runs at class initialization, so the library and Loader.l are in place before the
        // constructor's first native call.
        System.loadLibrary("sdkphonepos");
        Loader.l(-836753706);
    }

    private static final native Object[] $sdkphonepos$B53eceaf3(AppEncryptedPayload appEncryptedPayload, Continuation<? super TerminalDeviceLookupCall> continuation, Transport transport);

    private static final native void $sdkphonepos$E53eceaf3(Object obj, Object obj2);

    public TerminalDeviceLookupCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super TerminalDeviceLookupCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B53eceaf3(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    private TerminalDeviceLookupCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        // Slot 1 provides the int passed to SuspendLambda as arity and slot 2 the completion
        // continuation. The final fields are set before the closing native helper call.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$E53eceaf3(this, os);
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
