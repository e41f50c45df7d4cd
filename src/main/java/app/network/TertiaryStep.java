package app.network;

import rest.models.AppAttnAttestationRequest;
import rest.models.AppAttnAttestationResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import x3.i_2;

import sdkphonepos.Loader;
import sdkphonepos.Value;

/**
 * This is the step class for AppAttnAttestationRequest. Its a method is typed to complete with an
 * AppAttnAttestationResponse.
 */
public final class TertiaryStep extends i_2 implements Function1 {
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
        // These final fields are assigned before super, so they hold their values while the
        // superclass constructor and the second native call run.
        this.repository = apiRepository;
        this.request = appAttnAttestationRequest;
        // The native half computes the superclass arguments; the second call finishes initialisation.
        Object[] os = $sdkphonepos$B1ca0951a(apiRepository, appAttnAttestationRequest, continuation);
        // The superclass reads slot 1 as an int and slot 3 as a continuation. Reordering the
        // native array would break this cast.
        super(((Value) os[1]).i, (Continuation) os[3]);
        $sdkphonepos$E1ca0951a(this, os);
    }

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
