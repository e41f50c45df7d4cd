/*
 * Defines a suspending block over a CoroutineScope, with a native body. It captures a producer of
 * OrderModel, a start value and an end value, two float states and a boolean state. The
 * constructor stores the captures and asks a native helper for an Object array. Slots 1 and 7 of
 * that array become the SuspendBlock superclass arguments, and the array is then handed back, with
 * the finished object, to a second native helper. Callers run the block through invoke, which
 * casts both arguments and delegates to the native a.
 */
package app.layout;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import coroutine.SuspendBlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import order.OrderModel;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class AnimationCoroutine extends SuspendBlock implements Function2 {
    private static native Object[] $sdkphonepos$B7da45fc6(Function1 function, float startValue, float endValue,
            MutableFloatState offsetState, MutableFloatState scaleState, MutableState flag,
            Continuation continuation);

    private static native void $sdkphonepos$E7da45fc6(Object target, Object values);

    final Function1<Continuation<? super OrderModel>, Object> val$function;
    final float val$startValue;
    final float val$endValue;
    final MutableFloatState val$offsetState;
    final MutableFloatState val$scaleState;
    final MutableState<Boolean> val$flag;
    int label;

    public final native Object a(CoroutineScope scope, Continuation<? super Unit> continuation);

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> continuation);

    @Override
    public final native Object invokeSuspend(Object result);

    public AnimationCoroutine(Function1<? super Continuation<? super OrderModel>, ? extends Object> function,
            float startValue, float endValue, MutableFloatState offsetState, MutableFloatState scaleState,
            MutableState<Boolean> flag, Continuation<? super AnimationCoroutine> continuation) {
        // The double cast drops the wildcard bounds so the field can hold the caller's function
        // under an exact type; it is unchecked, so the generic arguments are not verified at
        // runtime.
        val$function = (Function1<Continuation<? super OrderModel>, Object>) (Function1) function;
        val$startValue = startValue;
        val$endValue = endValue;
        val$offsetState = offsetState;
        val$scaleState = scaleState;
        val$flag = flag;
        // The native part supplies the superclass arguments: the arity and the completion.
        Object[] values = $sdkphonepos$B7da45fc6(function, startValue, endValue, offsetState, scaleState, flag,
                continuation);
        // The array must have at least eight slots, with a Value in slot 1 and a Continuation in
        // slot 7; otherwise the index or the casts throw before the superclass is set up.
        super(((Value) values[1]).i, (Continuation) values[7]);
        // This step needs the constructed object, so it can only come after super; it receives the
        // same array that supplied the superclass arguments.
        $sdkphonepos$E7da45fc6(this, values);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A scope or continuation of the wrong type fails here with ClassCastException, before any
        // native code runs.
        return a((CoroutineScope) scope, (Continuation) continuation);
    }

    static {
        // The library must be loaded before any native member of this class is called, so loading
        // happens first, and Loader.l then runs with this class's fixed key.
        System.loadLibrary("sdkphonepos");
        Loader.l(1905346191);
    }
}
