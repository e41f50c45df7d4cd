/*
 * Defines a suspend block with no receiver, built from a RequestHandler and an
 * AppCheckoutUnlockRequest, that completes with an AppCheckoutUpdateResponse. These types match
 * the sixth RequestHandler.a overload. Its body is native, and invoke simply forwards the
 * completion to a.
 */
package app.network;

import rest.models.AppCheckoutUnlockRequest;
import rest.models.AppCheckoutUpdateResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SixthSuspendBlock extends SuspendLambda implements Function1<Object, Object> {
    int label;
    /**
     * None of these seven slots is written by the Java code here, so their values come from the
     * native methods.
     */
    Object spillA;
    Object spillB;
    Object spillC;
    Object spillD;
    Object spillE;
    Object spillF;
    Object spillG;
    final RequestHandler handler;
    final AppCheckoutUnlockRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        // This is placed after loadLibrary, so the library is present before this call.
        Loader.l(831958664);
    }

    private static native Object[] $sdkphonepos$B0630bb8d(RequestHandler handler, AppCheckoutUnlockRequest request, Continuation<?> completion);
    private static native void $sdkphonepos$E0630bb8d(Object thiz, Object values);

    public final native Object a(Continuation<? super AppCheckoutUpdateResponse> cont);
    @Override public final native Continuation<Unit> create(Continuation<?> completion);
    @Override final native public Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object completion) {
        return a((Continuation) completion);
    }

    public SixthSuspendBlock(RequestHandler handler, AppCheckoutUnlockRequest request, Continuation<? super SixthSuspendBlock> completion) {
        // The superclass arguments are produced by the native side
        this($sdkphonepos$B0630bb8d(handler, request, completion), handler, request);
    }

    private SixthSuspendBlock(Object[] values, RequestHandler handler, AppCheckoutUnlockRequest request) {
        // The completion is taken from element 3, not element 2, and element 1 provides the arity.
        super(((Value) values[1]).i, (Continuation) values[3]);
        this.handler = handler;
        this.request = request;
        // This call comes after handler and request are stored, so native code finds both fields
        // set.
        $sdkphonepos$E0630bb8d(this, values);
    }
}
