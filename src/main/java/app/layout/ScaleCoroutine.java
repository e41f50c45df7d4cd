/*
 * Defines a suspending block over a CoroutineScope, with a native body. It captures a Density, a
 * UiConfig, a BoxWithConstraintsScope, a density state and two boolean states. The constructor
 * assigns these fields and asks a native helper for an Object array. Slot 1 (a Value) and slot 7
 * (a Continuation) of that array become the SuspendBlock superclass arguments, and a second helper
 * then receives the finished object along with the array. invoke casts the scope and continuation
 * and delegates to the native a.
 */
package app.layout;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import config.UiConfig;

import coroutine.SuspendBlock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sdkphonepos.Loader;
import sdkphonepos.Value;

public final class ScaleCoroutine extends SuspendBlock implements Function2 {
    private static native Object[] $sdkphonepos$B0bc6d87e(Density density, UiConfig config,
            BoxWithConstraintsScope scope, MutableState densityState, MutableState firstState,
            MutableState secondState, Continuation continuation);

    private static native void $sdkphonepos$E0bc6d87e(Object target, Object values);

    public final native Object a(CoroutineScope scope, Continuation<? super Unit> continuation);

    @Override
    public final native Continuation<Unit> create(Object value, Continuation<?> continuation);

    @Override
    public final native Object invokeSuspend(Object result);

    final Density val$density;
    final UiConfig val$config;
    final BoxWithConstraintsScope val$scope;
    final MutableState<Density> val$densityState;
    final MutableState<Boolean> val$firstState;
    final MutableState<Boolean> val$secondState;
    int label;

    public ScaleCoroutine(Density density, UiConfig config, BoxWithConstraintsScope scope,
            MutableState<Density> densityState, MutableState<Boolean> firstState, MutableState<Boolean> secondState,
            Continuation<? super ScaleCoroutine> continuation) {
        val$density = density;
        val$config = config;
        val$scope = scope;
        val$densityState = densityState;
        val$firstState = firstState;
        val$secondState = secondState;
        // The native part supplies the superclass arguments: the arity and the completion.
        Object[] values = $sdkphonepos$B0bc6d87e(density, config, scope, densityState, firstState, secondState,
                continuation);
        // The array must have at least eight entries of the expected types in slots 1 and 7;
        // otherwise the index or a cast fails before the superclass is initialized.
        super(((Value) values[1]).i, (Continuation) values[7]);
        // This step needs this object, so it must follow super, and it reuses the array the
        // superclass arguments came from.
        $sdkphonepos$E0bc6d87e(this, values);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Arguments of the wrong type fail with ClassCastException here, before any native code
        // runs.
        return a((CoroutineScope) scope, (Continuation) continuation);
    }

    static {
        // The library must be loaded before the first native call, and Loader.l registers this
        // class under its fixed key.
        System.loadLibrary("sdkphonepos");
        Loader.l(582634800);
    }
}
