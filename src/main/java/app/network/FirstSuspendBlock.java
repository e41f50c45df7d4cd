/*
 * Defines a suspend block with no receiver, built from a RequestHandler and an
 * AppCheckoutCreateRequest, that completes with a CheckoutCreateResponse. These types match the
 * first RequestHandler.a overload. Its body is native, and invoke passes the completion straight
 * to a.
 */
package app.network;

import rest.models.AppCheckoutCreateRequest;
import rest.models.CheckoutCreateResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FirstSuspendBlock extends SuspendLambda implements Function1<Object, Object> {
    int label;
    /**
     * No Java code here writes spillA through spillG, so whatever they hold comes from native
     * code.
     */
    Object spillA;
    Object spillB;
    Object spillC;
    Object spillD;
    Object spillE;
    Object spillF;
    Object spillG;
    final RequestHandler handler;
    final AppCheckoutCreateRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        // This runs after loadLibrary, so the library is loaded before this call.
        Loader.l(-922500379);
    }

    private static native Object[] $sdkphonepos$B516a7f90(RequestHandler handler, AppCheckoutCreateRequest request, Continuation<?> completion);
    private static native void $sdkphonepos$E516a7f90(Object thiz, Object values);

    public final native Object a(Continuation<? super CheckoutCreateResponse> cont);
    @Override public final native Continuation<Unit> create(Continuation<?> completion);
    @Override final native public Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object completion) {
        return a((Continuation) completion);
    }

    public FirstSuspendBlock(RequestHandler handler, AppCheckoutCreateRequest request, Continuation<? super FirstSuspendBlock> completion) {
        // The superclass arguments are produced by the native side
        this($sdkphonepos$B516a7f90(handler, request, completion), handler, request);
    }

    private FirstSuspendBlock(Object[] values, RequestHandler handler, AppCheckoutCreateRequest request) {
        // The arity comes from element 1 and the completion from element 3. Element 2 is never
        // read in Java.
        super(((Value) values[1]).i, (Continuation) values[3]);
        this.handler = handler;
        this.request = request;
        // This runs after handler and request are stored, so the native side finds both fields
        // set.
        $sdkphonepos$E516a7f90(this, values);
    }
}
