/*
 * A suspend predicate over PosItem, used by PhoneSdkImpl.getFirstState as the test for
 * FlowKt.first. invoke casts its arguments and calls native a, whose result is the Boolean that
 * decides whether first stops.
 */
package app.garnomex.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.garnomex.model.PosItem;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class StateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    Object value;
    int page;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1059168175);
    }

    private static native Object[] $sdkphonepos$B7a10ee7b(Continuation continuation);

    private static native void $sdkphonepos$E7a10ee7b(Object target, Object values);

    public StateCollector(Continuation<? super StateCollector> continuation) {
        // Arguments for the super constructor come from the native library.
        this($sdkphonepos$B7a10ee7b(continuation));
    }

    private StateCollector(Object[] os) {
        // The arity comes from os[0] via Value.i, and the completion continuation from os[2].
        super(((Value) os[0]).i, (Continuation) os[2]);
        $sdkphonepos$E7a10ee7b(this, os);
    }

    public final native Object a(PosItem item, Continuation<? super Boolean> continuation);

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> continuation);

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a PosItem, which holds when the values come from the PosItem flow z().
        return a((PosItem) p1, (Continuation) p2);
    }

    @Override
    public final native Object invokeSuspend(Object result);
}
