/*
 * Joins a DataFetcher and an AppConfigRequest into a Kotlin suspend lambda whose sole parameter is
 * its Continuation, with its body, create and invokeSuspend left to native code. A native helper
 * produces an Object[] from the constructor arguments. The private constructor reads slots 1 and 3
 * for SuspendLambda, keeps the fetcher and request, and calls a second native helper with itself
 * and the array.
 */
package app.network;

import rest.models.AppConfigRequest;
import rest.models.AppDeviceConfigResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class DeviceConfigTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppConfigRequest $configRequest;
    /**
     * label and L$0 to L$6 follow the Kotlin suspend-lambda layout for the resume point and locals
     * saved between suspensions.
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
        // Guarantees the library and Loader.l are set up before the class's native methods are
        // first linked.
        System.loadLibrary("sdkphonepos");
        Loader.l(2063214359);
    }

    private static final native Object[] $sdkphonepos$B437e0768(DataFetcher obj, AppConfigRequest appConfigRequest, Continuation<? super DeviceConfigTask> continuation);

    private static final native void $sdkphonepos$E437e0768(Object obj, Object obj2);

    public DeviceConfigTask(DataFetcher dataFetcher, AppConfigRequest appConfigRequest, Continuation<? super DeviceConfigTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B437e0768(dataFetcher, appConfigRequest, (Continuation) continuation), dataFetcher, appConfigRequest);
    }

    private DeviceConfigTask(Object[] os, DataFetcher dataFetcher, AppConfigRequest appConfigRequest) {
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$configRequest = appConfigRequest;
        $sdkphonepos$E437e0768(this, os);
    }

    public final native Object a(Continuation<? super AppDeviceConfigResponse> continuation);

    @Override
    public Object invoke(Object o) {
        return a((Continuation) o);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);
}
