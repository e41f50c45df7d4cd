/*
 * Wraps a DataFetcher and an AppConfigRequest as a Kotlin suspend lambda taking only a
 * Continuation, with its body, create and invokeSuspend implemented natively. A native helper
 * converts the constructor arguments into an Object[]. The private constructor takes slots 1 and 3
 * for SuspendLambda, stores the fetcher and request, and finally passes itself and the array to a
 * second native helper.
 */
package app.network;

import rest.models.AppConfigRequest;
import rest.models.AppThemeConfigResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class ThemeConfigTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppConfigRequest $configRequest;
    /**
     * label and L$0 to L$6 follow the Kotlin suspend-lambda layout for the resume point and for
     * locals saved between suspensions.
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
        // Makes sure the library and Loader.l are set up before any native method of this class is
        // linked.
        System.loadLibrary("sdkphonepos");
        Loader.l(1154644980);
    }

    private static final native Object[] $sdkphonepos$B439a366a(DataFetcher obj, AppConfigRequest appConfigRequest, Continuation<? super ThemeConfigTask> continuation);

    private static final native void $sdkphonepos$E439a366a(Object obj, Object obj2);

    public ThemeConfigTask(DataFetcher dataFetcher, AppConfigRequest appConfigRequest, Continuation<? super ThemeConfigTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B439a366a(dataFetcher, appConfigRequest, (Continuation) continuation), dataFetcher, appConfigRequest);
    }

    private ThemeConfigTask(Object[] os, DataFetcher dataFetcher, AppConfigRequest appConfigRequest) {
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$configRequest = appConfigRequest;
        $sdkphonepos$E439a366a(this, os);
    }

    public final native Object a(Continuation<? super AppThemeConfigResponse> continuation);

    @Override
    public Object invoke(Object o) {
        return a((Continuation) o);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);
}
