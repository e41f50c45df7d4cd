/*
 * Adapts a native composable body to Kotlin's three-argument function type, so it can be used
 * wherever content taking a BoxWithConstraintsScope, a Composer and a changed-flags value is
 * expected. The static block loads the sdkphonepos library before any native method here is
 * called. The constructor hands the captured flow and color to native code, and invoke unboxes the
 * Compose arguments and forwards them to the native a.
 */
package app.layout;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

import sdkphonepos.Loader;

public final class BoxConstraintsAction implements Function3 {
    final StateFlow<String> flow;
    final long topColor;

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(1854005331);
    }

    public BoxConstraintsAction(StateFlow<String> flow, long topColor) {
        this.flow = flow;
        this.topColor = topColor;
        // Native code first receives the captured values, and the returned array is then handed
        // back together with this instance; both fields are already set when native code first
        // sees the object.
        Object[] refs = $sdkphonepos$Ba6582fb4(flow, topColor);
        $sdkphonepos$Ea6582fb4(this, refs);
    }

    private static native Object[] $sdkphonepos$Ba6582fb4(StateFlow flow, long topColor);
    private static native void $sdkphonepos$Ea6582fb4(Object consumer, Object slots);

    private static final native String a(State<String> state);

    public final native void a(BoxWithConstraintsScope scope, Composer composer, int changed);

    @Override
    public Object invoke(Object p1, Object $composer, Object $changed) {
        // Converting through Number accepts any numeric box for the flags, and Unit is returned
        // because the native body returns void.
        a((BoxWithConstraintsScope) p1, (Composer) $composer, ((Number) $changed).intValue());
        return Unit.INSTANCE;
    }
}
