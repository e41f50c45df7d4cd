/*
 * Defines a composable content block built as a Function3 of BoxWithConstraintsScope, Composer and
 * change flags. It captures a mode flag, a map of UiComponent by key, a StateFlow of strings, four
 * text values, a producer of OrderModel and a UiConfig. The constructor stores these in final
 * fields, then passes the same values to a native helper and returns the resulting array, with
 * this object, to a second helper. invoke casts the scope and composer, unboxes the flags and
 * calls the native a, always returning Unit.
 */
package app.layout;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import component.UiComponent;

import config.UiConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

import order.OrderModel;

import sdkphonepos.Loader;

public final class ScreenContentLambda implements Function3 {
    private static native Object[] $sdkphonepos$B9a479b14(boolean mode, Map map, StateFlow flow, String title,
            String subtitle, String caption, String footer, Function1 function, UiConfig config);

    private static native void $sdkphonepos$E9a479b14(Object target, Object values);

    public final native void a(BoxWithConstraintsScope scope, Composer composer, int requestCode);

    final boolean val$mode;
    final Map<String, UiComponent> val$map;
    final StateFlow<String> val$flow;
    final String val$title;
    final String val$subtitle;
    final String val$caption;
    final String val$footer;
    final Function1<Continuation<? super OrderModel>, Object> val$function;
    final UiConfig val$config;

    public ScreenContentLambda(boolean mode, Map<String, ? extends UiComponent> map, StateFlow<String> flow,
            String title, String subtitle, String caption, String footer,
            Function1<? super Continuation<? super OrderModel>, ? extends Object> function, UiConfig config) {
        super();
        this.val$mode = mode;
        // The cast only narrows the static type of the values; the caller's map is stored as
        // given.
        this.val$map = (Map<String, UiComponent>) map;
        this.val$flow = flow;
        this.val$title = title;
        this.val$subtitle = subtitle;
        this.val$caption = caption;
        this.val$footer = footer;
        // This is an unchecked double cast that drops the wildcard bounds on the function type.
        this.val$function = (Function1<Continuation<? super OrderModel>, Object>) (Function1) function;
        this.val$config = config;
        // This runs after every field is assigned, so the second helper receives a complete
        // object.
        Object[] values = $sdkphonepos$B9a479b14(mode, map, flow, title, subtitle, caption, footer, function,
                config);
        $sdkphonepos$E9a479b14(this, values);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // All three arguments are cast or unboxed here, so a null change value or a wrong scope
        // type fails before native code runs.
        a((BoxWithConstraintsScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    static {
        // Loads the library and registers this class before any native method can be called.
        System.loadLibrary("sdkphonepos");
        Loader.l(-274828040);
    }
}
