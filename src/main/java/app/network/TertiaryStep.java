/*
 * A receiver-less suspend lambda tied to an ApiRepository that finishes with an
 * AppAttnAttestationResponse for its stored AppAttnAttestationRequest. The body, create and
 * invokeSuspend are native. Construction proceeds in order: a static native call prepares an
 * array, super reads its slots 1 and 3, both final fields are set, then a second native call
 * finishes setup with that array.
 */
package app.network;

import rest.models.AppAttnAttestationRequest;
import rest.models.AppAttnAttestationResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class TertiaryStep extends SuspendLambda implements Function1<Object, Object> {
    /**
     * No Java code in this class reads or writes these package-private slots or label. They are
     * reachable from native code or other app.network classes.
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
    final AppAttnAttestationRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1641538336);
    }

    private static native Object[] $sdkphonepos$B1ca0951a(ApiRepository apiRepository, AppAttnAttestationRequest appAttnAttestationRequest, Continuation continuation);

    private static native void $sdkphonepos$E1ca0951a(Object target, Object state);

    public TertiaryStep(ApiRepository apiRepository, AppAttnAttestationRequest appAttnAttestationRequest, Continuation<? super TertiaryStep> continuation) {
        // superclass constructor and the second native call run.
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B1ca0951a(apiRepository, appAttnAttestationRequest, continuation), apiRepository, appAttnAttestationRequest);
    }

    private TertiaryStep(Object[] os, ApiRepository apiRepository, AppAttnAttestationRequest appAttnAttestationRequest) {
        // As in the other step lambdas, slot 3 is the completion continuation and slot 1 the
        // arity.
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.repository = apiRepository;
        this.request = appAttnAttestationRequest;
        $sdkphonepos$E1ca0951a(this, os);
    }

    /**
     * Yields the attestation response, or the suspension marker when the work parks and resumes
     * the continuation later.
     */
    public final native Object a(Continuation<? super AppAttnAttestationResponse> continuation);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);

    @Override
    public Object invoke(Object continuation) {
        return a((Continuation) continuation);
    }

    @Override
    public final native Object invokeSuspend(Object obj);
}
