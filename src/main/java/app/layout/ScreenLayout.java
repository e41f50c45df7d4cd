/*
 * Serves as a static-only holder of screen-level composables and is never instantiated; the class
 * is abstract with no instance members. createContent captures the mode, the producer of
 * OrderModel, the config, the text values, the map, the flow and the request code. It returns a
 * Composer-and-flags lambda that calls the private native a with all of them. createIndexLambda
 * wraps a request code in an IndexedLambda. renderIndex is the public route into the private
 * native a that takes a request code.
 */
package app.layout;

import androidx.compose.runtime.Composer;

import com.selrifen.annotation.FunctionGroup;

import common.IndexedLambda;

import component.UiComponent;

import config.UiConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import order.OrderModel;

import sdkphonepos.Loader;

public abstract class ScreenLayout {
    private static Function2<Composer, Integer, Unit> createContent(boolean mode, Function1 function,
            UiConfig config, String title, String subtitle, String caption, String footer, Map map, StateFlow flow,
            int requestCode) {
        // Each call of the lambda passes the captured values along with the composer it receives;
        // the Integer flags are auto-unboxed, so a null throws NullPointerException.
        return (composer, changed) -> a(mode, function, config, title, subtitle, caption, footer, map, flow,
                requestCode, composer, changed);
    }

    private static Function2 createIndexLambda(int requestCode) {
        // The constant 23 is passed through as the second IndexedLambda argument; only the request
        // code varies between calls.
        return new IndexedLambda(requestCode, 23);
    }

    private static final native Unit a(int requestCode, Composer composer, int changed);

    private static final native Unit a(boolean mode, Function1 function, UiConfig config, String title,
            String subtitle, String caption, String footer, Map map, StateFlow flow, int requestCode,
            Composer composer, int flags);

    private static final native void a(Composer composer, int changed);

    @FunctionGroup(name = "security")
    public static final native void a(boolean mode,
            Function1<? super Continuation<? super OrderModel>, ? extends Object> function, UiConfig config,
            String title, String subtitle, String caption, String footer, Map<String, ? extends UiComponent> map,
            StateFlow<String> flow, Composer composer, int flags);

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1624166764);
    }


    /**
     * Passes its three arguments unchanged to the private native a and returns its Unit.
     */
    public static Unit renderIndex(int requestCode, Composer composer, int changed) {
        return a(requestCode, composer, changed);
    }
}
