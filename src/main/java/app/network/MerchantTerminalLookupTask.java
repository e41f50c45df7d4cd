/*
 * Wraps a DataFetcher and an AppTerminalMerchantLookupRequest as a Kotlin suspend lambda with only
 * a Continuation parameter, with its body, create and invokeSuspend implemented natively. A native
 * helper first returns an Object[] built from the constructor arguments. The private constructor
 * then passes slots 1 and 3 of it to SuspendLambda, stores the fetcher and the merchant lookup
 * request, and gives itself and the array to a second native helper.
 */
package app.network;

import rest.models.AppTerminalLookupResponse;
import rest.models.AppTerminalMerchantLookupRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class MerchantTerminalLookupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppTerminalMerchantLookupRequest $merchantLookupRequest;
    /**
     * label plus L$0 to L$6 are the Kotlin suspend-lambda fields for the resume point and locals
     * that survive suspension.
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
        // Loads the library and calls Loader.l during class initialization, ahead of any native
        // call.
        System.loadLibrary("sdkphonepos");
        Loader.l(1522569227);
    }

    private static final native Object[] $sdkphonepos$B43bbdda1(DataFetcher obj, AppTerminalMerchantLookupRequest appTerminalMerchantLookupRequest, Continuation<? super MerchantTerminalLookupTask> continuation);

    private static final native void $sdkphonepos$E43bbdda1(Object obj, Object obj2);

    public MerchantTerminalLookupTask(DataFetcher dataFetcher, AppTerminalMerchantLookupRequest appTerminalMerchantLookupRequest, Continuation<? super MerchantTerminalLookupTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B43bbdda1(dataFetcher, appTerminalMerchantLookupRequest, (Continuation) continuation), dataFetcher, appTerminalMerchantLookupRequest);
    }

    private MerchantTerminalLookupTask(Object[] os, DataFetcher dataFetcher, AppTerminalMerchantLookupRequest appTerminalMerchantLookupRequest) {
        // Unlike the payload-and-Transport lambdas, which take the completion from slot 2, this
        // one takes it from slot 3.
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$merchantLookupRequest = appTerminalMerchantLookupRequest;
        $sdkphonepos$E43bbdda1(this, os);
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
