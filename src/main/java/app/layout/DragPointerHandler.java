/*
 * Defines a Compose pointer-input handler that carries a start point and offset and scale float
 * states. Gesture handling through invoke on a PointerInputScope is native. handleDrag is a public
 * static route into the private native a for a single change and drag amount, using the same four
 * captures. createNative builds a Function2 from those captures and the constant 1.
 */
package app.layout;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import sdkphonepos.Loader;

public final class DragPointerHandler implements PointerInputEventHandler {
    final float startX;

    final float startY;

    final MutableFloatState offsetState;

    final MutableFloatState scaleState;

    private static native Object[] $sdkphonepos$B9f860470(float startX, float startY, MutableFloatState offsetState,
            MutableFloatState scaleState);

    private static native void $sdkphonepos$E9f860470(Object target, Object values);

    private static Function2 createNative(float startX, float startY, MutableFloatState offsetState,
            MutableFloatState scaleState) {
        // The constant 1 sits between offsetState and scaleState in the argument list; that order
        // must match the constructor being called.
        return new androidx.compose.material3.d_2(startX, startY, offsetState, 1, scaleState);
    }

    @Override
    public final native Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation);

    /**
     * The arguments are passed on in the same order to the private native a, and its Unit result
     * is returned unchanged.
     */
    public static Unit handleDrag(float startX, float startY, MutableFloatState offsetState,
            MutableFloatState scaleState, PointerInputChange change, Offset dragAmount) {
        return a(startX, startY, offsetState, scaleState, change, dragAmount);
    }

    private static final native Unit a(float startX, float startY, MutableFloatState offsetState,
            MutableFloatState scaleState, PointerInputChange change, Offset dragAmount);

    public DragPointerHandler(float startX, float startY, MutableFloatState offsetState,
            MutableFloatState scaleState) {
        super();
        this.startX = startX;
        this.startY = startY;
        this.offsetState = offsetState;
        this.scaleState = scaleState;
        // The native helpers receive the captures only after the fields are set, so the object
        // they get back is complete.
        Object[] values = $sdkphonepos$B9f860470(startX, startY, offsetState, scaleState);
        $sdkphonepos$E9f860470(this, values);
    }

    static {
        // Loading the library here must come before the first call to invoke or handleDrag, or
        // those native calls cannot be linked.
        System.loadLibrary("sdkphonepos");
        Loader.l(-1082458050);
    }
}
