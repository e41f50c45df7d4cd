/*
 * A suspend lambda that takes a Socket. Its creation, body and resumption all run in native code,
 * and invoke only casts its two arguments and delegates to a.
 */
package app.pos;

import java.net.Socket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class SocketHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-2016770425);
    }

    private static native Object[] $sdkphonepos$B1c1c476a(Continuation continuation);

    private static native void $sdkphonepos$E1c1c476a(Object self, Object values);

    public SocketHandler(Continuation<? super SocketHandler> continuation) {
        // A super call must be the first statement, so native code builds the argument array in a
        // nested call and the private constructor unpacks it.
        this($sdkphonepos$B1c1c476a(continuation));
    }

    // The superclass arguments are produced natively before construction.
    private SocketHandler(Object[] values) {
        // Element 0 is a Value whose i field becomes SuspendLambda's arity, and element 2 is the
        // completion continuation; the native call after super then receives the constructed
        // object together with the whole array.
        super(((Value) values[0]).i, (Continuation) values[2]);
        $sdkphonepos$E1c1c476a(this, values);
    }

    public final native Object a(Socket socket, Continuation<? super Unit> continuation);

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> continuation);

    @Override
    public Object invoke(Object p1, Object p2) {
        // Arguments of any other type fail here with ClassCastException, before any native code
        // runs.
        return a((Socket) p1, (Continuation) p2);
    }

    @Override
    public final native Object invokeSuspend(Object result);
}
