/*
 * Makes a Kotlin suspend lambda over a CoroutineScope out of an encrypted payload and a Transport,
 * with its body, create and invokeSuspend supplied by the native sdkphonepos library. The public
 * constructor has a native helper build an Object[] from its arguments. The private constructor
 * uses that array for SuspendLambda, stores the two fields, then passes the instance and the array
 * to a closing native helper.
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

public final class DeviceConfigCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    final AppEncryptedPayload $payload;
    final Transport $source;
    int label;
    private Object L$0;

    static {
        // Static initialization loads the library and calls Loader.l before the first native call
        // that construction makes.
        System.loadLibrary("sdkphonepos");
        Loader.l(-2055324254);
    }

    private static final native Object[] $sdkphonepos$Bb53a3930(AppEncryptedPayload appEncryptedPayload, Continuation<? super DeviceConfigCall> continuation, Transport transport);

    private static final native void $sdkphonepos$Eb53a3930(Object obj, Object obj2);

    public DeviceConfigCall(AppEncryptedPayload appEncryptedPayload, Continuation<? super DeviceConfigCall> continuation, Transport transport) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$Bb53a3930(appEncryptedPayload, continuation, transport), appEncryptedPayload, transport);
    }

    private DeviceConfigCall(Object[] os, AppEncryptedPayload appEncryptedPayload, Transport transport) {
        // Slot 1 supplies the int arity for SuspendLambda and slot 2 the completion. The fields
        // are set before the native helper gets the object.
        super(((Value) os[1]).i, (Continuation) os[2]);
        this.$payload = appEncryptedPayload;
        this.$source = transport;
        $sdkphonepos$Eb53a3930(this, os);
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
