/*
 * Wraps a DataFetcher and an AppConfigRequest as a Kotlin suspend lambda taking only a
 * Continuation, with its body, create and invokeSuspend implemented natively. Construction calls a
 * native helper that returns an Object[]. It then builds SuspendLambda from slots 1 and 3, stores
 * the fetcher and request, and finishes with a second native helper that receives the instance and
 * the array.
 */
package app.network;

import rest.models.AppAttestationConfigResponse;
import rest.models.AppConfigRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class AttestationConfigTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    final AppConfigRequest $configRequest;
    /**
     * These seven object slots and label match the Kotlin suspend-lambda layout for saved locals
     * and the point to resume at.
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
        // Done once when the class initializes, before any native method of this class can be
        // called.
        System.loadLibrary("sdkphonepos");
        Loader.l(-2140024816);
    }

    private static final native Object[] $sdkphonepos$B4361d866(DataFetcher obj, AppConfigRequest appConfigRequest, Continuation<? super AttestationConfigTask> continuation);

    private static final native void $sdkphonepos$E4361d866(Object obj, Object obj2);

    public AttestationConfigTask(DataFetcher dataFetcher, AppConfigRequest appConfigRequest, Continuation<? super AttestationConfigTask> continuation) {
        // The native part supplies the superclass constructor arguments.
        this($sdkphonepos$B4361d866(dataFetcher, appConfigRequest, (Continuation) continuation), dataFetcher, appConfigRequest);
    }

    private AttestationConfigTask(Object[] os, DataFetcher dataFetcher, AppConfigRequest appConfigRequest) {
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.this$0 = dataFetcher;
        this.$configRequest = appConfigRequest;
        $sdkphonepos$E4361d866(this, os);
    }

    public final native Object a(Continuation<? super AppAttestationConfigResponse> continuation);

    @Override
    public Object invoke(Object o) {
        return a((Continuation) o);
    }

    @Override
    public final native Object invokeSuspend(Object obj);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);
}
