/*
 * A receiver-less suspend lambda that ends with an AppAttnAttestationProviderUpdateResponse for
 * the AppAttnAttestationProviderUpdateRequest it stores, tied to the creating ApiRepository. The
 * suspend body, create and invokeSuspend are native. A static native call prepares the array that
 * super consumes. After super and the two final fields, a second native call receives the object
 * and the same array.
 */
package app.network;

import rest.models.AppAttnAttestationProviderUpdateRequest;
import rest.models.AppAttnAttestationProviderUpdateResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class QuaternaryStep extends SuspendLambda implements Function1<Object, Object> {
    /**
     * The Java code of this class never reads or writes these package-private slots or label. They
     * are left for native code or other app.network classes.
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
    final AppAttnAttestationProviderUpdateRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-557262382);
    }

    private static native Object[] $sdkphonepos$B1caea519(ApiRepository apiRepository, AppAttnAttestationProviderUpdateRequest appAttnAttestationProviderUpdateRequest, Continuation continuation);

    private static native void $sdkphonepos$E1caea519(Object target, Object state);

    public QuaternaryStep(ApiRepository apiRepository, AppAttnAttestationProviderUpdateRequest appAttnAttestationProviderUpdateRequest, Continuation<? super QuaternaryStep> continuation) {
        // well. Neither is reassigned later in Java.
        // The native half computes the superclass arguments; the second call finishes initialisation.
        this($sdkphonepos$B1caea519(apiRepository, appAttnAttestationProviderUpdateRequest, continuation), apiRepository, appAttnAttestationProviderUpdateRequest);
    }

    private QuaternaryStep(Object[] os, ApiRepository apiRepository, AppAttnAttestationProviderUpdateRequest appAttnAttestationProviderUpdateRequest) {
        // Slot 3 holds the completion continuation and slot 1 the arity. Slots 0 and 2 are not
        // read here.
        super(((Value) os[1]).i, (Continuation) os[3]);
        this.repository = apiRepository;
        this.request = appAttnAttestationProviderUpdateRequest;
        // Runs last, so by then the repository and request fields already hold the constructor
        // arguments.
        $sdkphonepos$E1caea519(this, os);
    }

    /**
     * Returns either the update response or the suspension marker, in which case the continuation
     * is resumed later.
     */
    public final native Object a(Continuation<? super AppAttnAttestationProviderUpdateResponse> continuation);

    @Override
    public final native Continuation<Unit> create(Continuation<?> continuation);

    @Override
    public Object invoke(Object continuation) {
        return a((Continuation) continuation);
    }

    @Override
    public final native Object invokeSuspend(Object obj);
}
