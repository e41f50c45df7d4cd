/*
 * A receiver-less suspend lambda, bound to the ApiRepository that created it, that finishes with
 * an AppAttnStatusResponse for the AppAttnStatusRequest it holds. Its body, copy factory and state
 * machine are native. Construction has four stages: a static native call prepares an array, super
 * takes two of its slots, the final fields are set, and a second native call finishes the object.
 */
package app.network;

import rest.models.AppAttnStatusRequest;
import rest.models.AppAttnStatusResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class PrimaryStep extends SuspendLambda implements Function1<Object, Object> {
    /**
     * This class's Java code never reads or writes these package-private slots or label. Only
     * native code or other classes in app.network can reach them.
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
    final AppAttnStatusRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1422549280);
    }

    private static native Object[] $sdkphonepos$B1c83ae27(ApiRepository repository, AppAttnStatusRequest request, Continuation continuation);

    private static native void $sdkphonepos$E1c83ae27(Object target, Object state);

    /**
     * Both final fields are set right after super, and the same two values are also passed to the
     * native call.
     */
    public PrimaryStep(ApiRepository apiRepository, AppAttnStatusRequest statusRequest, Continuation<? super PrimaryStep> continuation) {
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B1c83ae27(apiRepository, statusRequest, continuation), apiRepository, statusRequest);
    }

    private PrimaryStep(Object[] os, ApiRepository apiRepository, AppAttnStatusRequest statusRequest) {
        // Here the completion continuation comes from slot 3, not slot 2 as in the fetch lambdas.
        // Slot 1 still supplies the arity.
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.repository = apiRepository;
        this.request = statusRequest;
        $sdkphonepos$E1c83ae27(this, os);
    }

    /**
     * Returns the status response, or the suspension marker if the work parks and resumes the
     * continuation later.
     */
    public final native Object a(Continuation<? super AppAttnStatusResponse> continuation);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);

    @Override
    public Object invoke(Object continuation) {
        return a((Continuation) continuation);
    }

    @Override
    public final native Object invokeSuspend(Object obj);
}
