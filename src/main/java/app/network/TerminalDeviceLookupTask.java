/*
 * Joins a DataFetcher and an AppTerminalDeviceLookupRequest into a Kotlin suspend lambda whose
 * only parameter is its Continuation, with the body, create and invokeSuspend implemented
 * natively. A native helper first builds an Object[] from the constructor arguments. The private
 * constructor then takes slots 1 and 3 for SuspendLambda, keeps the fetcher and the device lookup
 * request, and calls a second native helper with itself and the array.
 */
package app.network;

import rest.models.AppTerminalDeviceLookupRequest;
import rest.models.AppTerminalLookupResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class TerminalDeviceLookupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppTerminalDeviceLookupRequest $deviceLookupRequest;
    /**
     * label and L$0 to L$6 follow the Kotlin suspend-lambda layout for the resume point and for
     * locals held across suspensions.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object L$5;
    Object L$6;
    int label;
    final DataFetcher this$0;

    static {
        // Loads the library and calls Loader.l at class initialization, before any native call can
        // occur.
        System.loadLibrary("sdkphonepos");
        Loader.l(-1433226452);
    }

    private static final native Object[] $sdkphonepos$B43acdd62(DataFetcher obj, AppTerminalDeviceLookupRequest appTerminalDeviceLookupRequest, Continuation<? super TerminalDeviceLookupTask> continuation);

    private static final native void $sdkphonepos$E43acdd62(Object obj, Object obj2);

    public TerminalDeviceLookupTask(DataFetcher dataFetcher, AppTerminalDeviceLookupRequest appTerminalDeviceLookupRequest, Continuation<? super TerminalDeviceLookupTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B43acdd62(dataFetcher, appTerminalDeviceLookupRequest, (Continuation) continuation), dataFetcher, appTerminalDeviceLookupRequest);
    }

    private TerminalDeviceLookupTask(Object[] os, DataFetcher dataFetcher, AppTerminalDeviceLookupRequest appTerminalDeviceLookupRequest) {
        // The request is stored before the second native helper runs, so that helper receives an
        // object whose fields are already set.
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$deviceLookupRequest = appTerminalDeviceLookupRequest;
        $sdkphonepos$E43acdd62(this, os);
    }

    public final native Object a(Continuation<? super AppTerminalLookupResponse> continuation);

    @Override
    public Object invoke(Object o) {
        return a((Continuation) o);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);
}
