/*
 * Binds a DataFetcher and an AppTerminalConfigStateRequest into a Kotlin suspend lambda that takes
 * only its Continuation, with its body, create and invokeSuspend implemented natively.
 * Construction runs a native helper that returns an Object[]. It then initializes SuspendLambda
 * from slots 1 and 3, stores the fetcher and the request, and finishes by handing the instance and
 * the array to a second native helper.
 */
package app.network;

import rest.models.AppTerminalConfigStateRequest;
import rest.models.AppTerminalConfigStateResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class TerminalConfigStateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppTerminalConfigStateRequest $terminalConfigRequest;
    /**
     * These slots and label match the Kotlin suspend-lambda layout for saved locals and the resume
     * point.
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
        // Loads the library and runs Loader.l once, before any native method here is linked.
        System.loadLibrary("sdkphonepos");
        Loader.l(944971093);
    }

    private static final native Object[] $sdkphonepos$B437396a0(DataFetcher obj, AppTerminalConfigStateRequest appTerminalConfigRequest, Continuation<? super TerminalConfigStateTask> continuation);

    private static final native void $sdkphonepos$E437396a0(Object obj, Object obj2);

    public TerminalConfigStateTask(DataFetcher dataFetcher, AppTerminalConfigStateRequest appTerminalConfigRequest, Continuation<? super TerminalConfigStateTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B437396a0(dataFetcher, appTerminalConfigRequest, (Continuation) continuation), dataFetcher, appTerminalConfigRequest);
    }

    private TerminalConfigStateTask(Object[] os, DataFetcher dataFetcher, AppTerminalConfigStateRequest appTerminalConfigRequest) {
        // Takes the completion from slot 3 of the array, as the other DataFetcher-bound lambdas
        // do. The payload-and-Transport lambdas take it from slot 2.
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$terminalConfigRequest = appTerminalConfigRequest;
        $sdkphonepos$E437396a0(this, os);
    }

    public final native Object a(Continuation<? super AppTerminalConfigStateResponse> continuation);

    @Override
    public Object invoke(Object o) {
        return a((Continuation) o);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);
}
