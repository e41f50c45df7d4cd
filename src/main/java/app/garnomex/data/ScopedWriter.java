/*
 * A coroutine body in Kotlin's SuspendLambda form that carries a ReadRequest, a key and a byte
 * array. invoke casts its two arguments to a CoroutineScope and a Continuation and delegates to
 * native a. create and invokeSuspend, which the coroutine machinery calls to build and resume the
 * body, are native too.
 */
package app.garnomex.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class ScopedWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    int state;
    final ReadRequest readRequest;
    final String key;
    final byte[] next;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1675281306);
    }

    private static native Object[] $sdkphonepos$B05913ab5(ReadRequest request, String assetKey, byte[] data, Continuation continuation);

    private static native void $sdkphonepos$E05913ab5(Object target, Object values);

    public ScopedWriter(ReadRequest request, String assetKey, byte[] data, Continuation<? super ScopedWriter> continuation) {
        // Arguments for the super constructor come from the native library.
        this($sdkphonepos$B05913ab5(request, assetKey, data, continuation), request, assetKey, data);
    }

    private ScopedWriter(Object[] os, ReadRequest request, String assetKey, byte[] data) {
        // SuspendLambda's constructor takes an arity and a completion continuation; here the arity
        // comes from os[1] as Value.i and the continuation from os[4].
        super(((Value) os[1]).i, (Continuation) os[4]);
        // These fields are assigned from the caller's arguments, not from the array, before the
        // native finishing call runs.
        readRequest = request;
        key = assetKey;
        next = data;
        $sdkphonepos$E05913ab5(this, os);
    }

    public final native Object a(CoroutineScope scope, Continuation<? super Unit> continuation);

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> continuation);

    @Override
    public Object invoke(Object object0, Object object1) {
        // Throws ClassCastException if the first argument is not a CoroutineScope or the second is
        // not a Continuation.
        return a((CoroutineScope) object0, (Continuation) object1);
    }

    @Override
    public final native Object invokeSuspend(Object result);
}
