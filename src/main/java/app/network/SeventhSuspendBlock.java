/*
 * Defines a suspend block with no receiver, built from a RequestHandler and an
 * AppCheckoutUpdateRequest, that completes with an AppCheckoutUpdateResponse. These types match
 * the seventh RequestHandler.a overload. Its logic is native, and invoke only passes the
 * completion on to a.
 */
package app.network;

import rest.models.AppCheckoutUpdateRequest;
import rest.models.AppCheckoutUpdateResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SeventhSuspendBlock extends SuspendLambda implements Function1<Object, Object> {
    int label;
    /**
     * These seven slots get no assignment in the Java code, so any value in them is written
     * natively.
     */
    Object spillA;
    Object spillB;
    Object spillC;
    Object spillD;
    Object spillE;
    Object spillF;
    Object spillG;
    final RequestHandler handler;
    final AppCheckoutUpdateRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        // This runs after loadLibrary, so the library is loaded before this call.
        Loader.l(-727125764);
    }

    private static native Object[] $sdkphonepos$B063f476d(RequestHandler handler, AppCheckoutUpdateRequest request, Continuation<?> completion);
    private static native void $sdkphonepos$E063f476d(Object thiz, Object values);

    public final native Object a(Continuation<? super AppCheckoutUpdateResponse> cont);
    @Override public final native Continuation<Unit> create(Continuation<?> completion);
    @Override final native public Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object completion) {
        return a((Continuation) completion);
    }

    public SeventhSuspendBlock(RequestHandler handler, AppCheckoutUpdateRequest request, Continuation<? super SeventhSuspendBlock> completion) {
        // The superclass arguments are produced by the native side
        this($sdkphonepos$B063f476d(handler, request, completion), handler, request);
    }

    private SeventhSuspendBlock(Object[] values, RequestHandler handler, AppCheckoutUpdateRequest request) {
        // Element 1 gives the arity and element 3 the completion, with element 2 skipped, which
        // differs from the CallCoroutine classes.
        super(((Value) values[1]).i, (Continuation) values[3]);
        this.handler = handler;
        this.request = request;
        // This runs after handler and request are assigned, so the native side receives both
        // fields set.
        $sdkphonepos$E063f476d(this, values);
    }
}
