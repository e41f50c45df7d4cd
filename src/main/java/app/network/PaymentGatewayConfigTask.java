/*
 * Combines a DataFetcher and an AppConfigRequest into a Kotlin suspend lambda whose single
 * parameter is its Continuation, with its body, create and invokeSuspend implemented in native
 * code. A native helper turns the constructor arguments into an Object[]. The private constructor
 * draws slots 1 and 3 for SuspendLambda, stores the fetcher and request, and then passes itself
 * and the array to another native helper.
 */
package app.network;

import rest.models.AppConfigRequest;
import rest.models.PaymentGatewayConfigResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class PaymentGatewayConfigTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppConfigRequest $configRequest;
    /**
     * label and L$0 to L$6 follow the Kotlin suspend-lambda layout for where to resume and for
     * locals kept across suspension points.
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
        System.loadLibrary("sdkphonepos");
        // Runs before the first native method of this class can be linked.
        Loader.l(241691551);
    }

    private static final native Object[] $sdkphonepos$B438c1ee9(DataFetcher obj, AppConfigRequest appConfigRequest, Continuation<? super PaymentGatewayConfigTask> continuation);

    private static final native void $sdkphonepos$E438c1ee9(Object obj, Object obj2);

    public PaymentGatewayConfigTask(DataFetcher dataFetcher, AppConfigRequest appConfigRequest, Continuation<? super PaymentGatewayConfigTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B438c1ee9(dataFetcher, appConfigRequest, (Continuation) continuation), dataFetcher, appConfigRequest);
    }

    private PaymentGatewayConfigTask(Object[] os, DataFetcher dataFetcher, AppConfigRequest appConfigRequest) {
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$configRequest = appConfigRequest;
        $sdkphonepos$E438c1ee9(this, os);
    }

    public final native Object a(Continuation<? super PaymentGatewayConfigResponse> continuation);

    @Override
    public Object invoke(Object o) {
        return a((Continuation) o);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);
}
