/*
 * A receiver-less suspend lambda holding an ApiRepository and an AppAttnNonceRequest. Its body,
 * copy factory and state machine run in native code. Building one is a four-step sequence: a
 * static native call prepares an array, super takes slots 1 and 3, both final fields are assigned,
 * and a second native call finishes initialisation.
 */
package app.network;

import rest.models.AppAttnNonceRequest;
import rest.models.AppAttnNonceResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import sdkphonepos.Loader;
import sdkphonepos.Value;

/**
 * This has the same layout as PrimaryStep but is bound to a AppAttnNonceRequest. Its a method is typed
 * to finish with a AppAttnNonceResponse.
 */
public final class SecondaryStep extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Package-private slots that no Java code in this class touches. Only native code or other
     * app.network classes can use them.
     */
    Object payload;
    Object scope;
    Object step1;
    Object step2;
    Object step3;
    Object step4;
    Object step5;
    int label;
    final ApiRepository repository;
    final AppAttnNonceRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-164486570);
    }

    private static native Object[] $sdkphonepos$B1c91b6a4(ApiRepository repository, AppAttnNonceRequest request, Continuation continuation);

    private static native void $sdkphonepos$E1c91b6a4(Object target, Object state);

    public SecondaryStep(ApiRepository apiRepository, AppAttnNonceRequest searchRequest, Continuation<? super SecondaryStep> continuation) {
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B1c91b6a4(apiRepository, searchRequest, continuation), apiRepository, searchRequest);
    }

    private SecondaryStep(Object[] os, ApiRepository apiRepository, AppAttnNonceRequest searchRequest) {
        // Completion comes from slot 3 and arity from slot 1. Slot 0 and slot 2 go unread in Java.
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.repository = apiRepository;
        this.request = searchRequest;
        // Called only after super has returned and both final fields are assigned.
        $sdkphonepos$E1c91b6a4(this, os);
    }

    public final native Object a(Continuation<? super AppAttnNonceResponse> continuation);

    /**
     * Creates a new Continuation bound to the completion, per the SuspendLambda contract,
     * natively.
     */
    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);

    @Override
    public Object invoke(Object continuation) {
        return a((Continuation) continuation);
    }

    @Override
    public final native Object invokeSuspend(Object obj);
}
