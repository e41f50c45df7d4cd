/*
 * Defines a suspend block with no receiver, built from a RequestHandler and an
 * AppCheckoutResultRequest, that completes with an AppCheckoutResultResponse. Those types match
 * the fourth RequestHandler.a overload. The block's logic lives in native methods, and invoke only
 * hands the completion to a.
 */
package app.network;

import rest.models.AppCheckoutResultResponse;
import rest.models.AppCheckoutResultRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import sdkphonepos.Loader;
import sdkphonepos.Value;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FourthSuspendBlock extends SuspendLambda implements Function1<Object, Object> {
    int label;
    /**
     * The Java code never assigns these seven slots, so any values in them are written by the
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
    final AppCheckoutResultRequest request;

    static {
        System.loadLibrary("sdkphonepos");
        // This is placed after loadLibrary, so the library is loaded before this call.
        Loader.l(-1804412207);
    }

    private static native Object[] $sdkphonepos$B5194e41b(RequestHandler handler, AppCheckoutResultRequest request, Continuation<?> completion);
    private static native void $sdkphonepos$E5194e41b(Object thiz, Object values);

    public final native Object a(Continuation<? super AppCheckoutResultResponse> cont);
    @Override public final native Continuation<Unit> create(Continuation<?> completion);
    @Override final native public Object invokeSuspend(Object result);

    @Override
    public Object invoke(Object completion) {
        return a((Continuation) completion);
    }

    public FourthSuspendBlock(RequestHandler handler, AppCheckoutResultRequest request, Continuation<? super FourthSuspendBlock> completion) {
        // The superclass arguments are produced by the native side
        this($sdkphonepos$B5194e41b(handler, request, completion), handler, request);
    }

    private FourthSuspendBlock(Object[] values, RequestHandler handler, AppCheckoutResultRequest request) {
        // Element 1 supplies the arity and element 3 the completion, so element 2 is skipped here.
        super(((Value) values[1]).i, (Continuation) values[3]);
        this.handler = handler;
        this.request = request;
        // This is the last step, run once handler and request hold their values, so the native
        // side sees both set.
        $sdkphonepos$E5194e41b(this, values);
    }
}
