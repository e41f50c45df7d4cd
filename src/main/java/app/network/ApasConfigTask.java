/*
 * Binds a DataFetcher and an AppConfigRequest into a Kotlin suspend lambda whose only parameter is
 * its Continuation, with the body, create and invokeSuspend implemented natively. A native helper
 * turns the constructor arguments into an Object[]. The private constructor takes slots 1 and 3 of
 * that array for SuspendLambda, stores the fetcher and request, then hands itself and the array to
 * a second native helper.
 */
package app.network;

import rest.models.AppApasConfigResponse;
import rest.models.AppConfigRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class ApasConfigTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppConfigRequest $configRequest;
    /**
     * label and L$0 to L$6 follow the Kotlin suspend-lambda layout for the resume point and for
     * locals kept across suspensions.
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
        // Loads the library and runs Loader.l before any native method here can be linked.
        System.loadLibrary("sdkphonepos");
        Loader.l(746592436);
    }

    private static final native Object[] $sdkphonepos$B4353c0e5(DataFetcher obj, AppConfigRequest appConfigRequest, Continuation<? super ApasConfigTask> continuation);

    private static final native void $sdkphonepos$E4353c0e5(Object obj, Object obj2);

    public ApasConfigTask(DataFetcher dataFetcher, AppConfigRequest appConfigRequest, Continuation<? super ApasConfigTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B4353c0e5(dataFetcher, appConfigRequest, (Continuation) continuation), dataFetcher, appConfigRequest);
    }

    private ApasConfigTask(Object[] os, DataFetcher dataFetcher, AppConfigRequest appConfigRequest) {
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$configRequest = appConfigRequest;
        $sdkphonepos$E4353c0e5(this, os);
    }

    public final native Object a(Continuation<? super AppApasConfigResponse> continuation);

    @Override
    public Object invoke(Object o) {
        return a((Continuation) o);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);
}
