/*
 * Defines a composable block built as a Function2 of Composer and change flags. It captures a
 * BoxWithConstraintsScope, a Density, a producer of OrderModel, a density state, three boolean
 * states, text values, a StateFlow of strings and a map of UiComponent by key. The constructor
 * stores every capture in a final field, then runs a two-step native setup: one helper builds an
 * array from the arguments, and the other receives that array with the finished object. invoke
 * unboxes the change flags and calls the native a. computeOffset is a public static route that
 * turns an offset state, a scale state and a density into an IntOffset through the private native
 * a. createNative builds a Function1 from the two float states and the constant 4.
 */
package app.layout;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import component.UiComponent;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.y_2;

import kotlinx.coroutines.flow.StateFlow;

import order.OrderModel;

import sdkphonepos.Loader;

public final class OffsetContentLambda implements Function2 {
    private static native Object[] $sdkphonepos$Bdb175849(BoxWithConstraintsScope scope, Density density,
            Function1 function, MutableState densityState, MutableState firstState, MutableState secondState,
            MutableState thirdState, String title, String subtitle, StateFlow flow, String caption, String footer,
            Map map);

    private static Function1 createNative(MutableFloatState offsetState, MutableFloatState scaleState) {
        // The constant 4 is passed as the last constructor argument, after the two states.
        return new y_2(offsetState, scaleState, 4);
    }

    private static native void $sdkphonepos$Edb175849(Object target, Object values);

    public final native void a(Composer composer, int requestCode);

    public static IntOffset computeOffset(MutableFloatState offsetState, MutableFloatState scaleState,
            Density density) {
        // The arguments are passed on in the same order, and the IntOffset is returned as the
        // private native produces it.
        return a(offsetState, scaleState, density);
    }

    /**
     * The native overloads a to d come in pairs on a MutableFloatState, one returning a float and
     * one taking a float. a and b are public, while c and d are private to this class.
     */
    public static final native float a(MutableFloatState state);

    private static final native IntOffset a(MutableFloatState offsetState, MutableFloatState scaleState,
            Density density);

    public static final native void a(MutableFloatState state, float value);

    public static final native float b(MutableFloatState state);

    public static final native void b(MutableFloatState state, float value);

    private static final native float c(MutableFloatState state);

    private static final native void c(MutableFloatState state, float value);

    private static final native float d(MutableFloatState state);

    private static final native void d(MutableFloatState state, float value);

    final BoxWithConstraintsScope val$scope;
    final Density val$density;
    final Function1<Continuation<? super OrderModel>, Object> val$function;
    final MutableState<Density> val$densityState;
    final MutableState<Boolean> val$firstState;
    final MutableState<Boolean> val$secondState;
    final MutableState<Boolean> val$thirdState;
    final String val$title;
    final String val$subtitle;
    final StateFlow<String> val$flow;
    final String val$caption;
    final String val$footer;
    final Map<String, UiComponent> val$map;

    public OffsetContentLambda(BoxWithConstraintsScope scope, Density density,
            Function1<? super Continuation<? super OrderModel>, ? extends Object> function,
            MutableState<Density> densityState, MutableState<Boolean> firstState, MutableState<Boolean> secondState,
            MutableState<Boolean> thirdState, String title, String subtitle, StateFlow<String> flow, String caption,
            String footer, Map<String, ? extends UiComponent> map) {
        super();
        this.val$scope = scope;
        this.val$density = density;
        // This is an unchecked double cast that removes the wildcard bounds; the function object
        // itself is kept as given.
        this.val$function = (Function1<Continuation<? super OrderModel>, Object>) (Function1) function;
        this.val$densityState = densityState;
        this.val$firstState = firstState;
        this.val$secondState = secondState;
        this.val$thirdState = thirdState;
        this.val$title = title;
        this.val$subtitle = subtitle;
        this.val$flow = flow;
        this.val$caption = caption;
        this.val$footer = footer;
        // The cast only changes the static type to UiComponent values; the caller's map is stored,
        // not copied.
        this.val$map = (Map<String, UiComponent>) map;
        // This runs after all thirteen fields are assigned, so the second helper gets a complete
        // object.
        Object[] values = $sdkphonepos$Bdb175849(scope, density, function, densityState, firstState, secondState,
                thirdState, title, subtitle, flow, caption, footer, map);
        $sdkphonepos$Edb175849(this, values);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The change flags arrive boxed; anything other than a Number fails here, before native
        // code runs.
        a((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    static {
        // Loads the library and registers this class with its fixed key before any native member
        // is used.
        System.loadLibrary("sdkphonepos");
        Loader.l(977573313);
    }
}
