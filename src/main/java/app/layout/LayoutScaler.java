/*
 * Holds layout sizing state and the density choice for a scaled screen. The class has a set of
 * static dp fields: ratio starts at 0.55, and the others hold Java's default 0 unless native code
 * assigns them. computeScale compares a density estimated from the pixel size and diagonal with
 * the largest density at which a base size still fits. It returns the smaller density together
 * with a flag. renderScaled is the public route into the private native a. createRenderer packs
 * the same arguments, plus the constant 1, into a RestartLambda.
 */
package app.layout;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import com.selrifen.annotation.FunctionGroup;

import component.UiComponent;

import config.UiConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import lambdas.RestartLambda;

import order.OrderModel;

import sdkphonepos.Loader;

import unit.DensityFactory;

public final class LayoutScaler {
    /**
     * This is the only field with an initializer in Java; every other dp field starts at 0.
     */
    private static float ratio = 0.55f;
    private static float widthDp;
    private static float heightDp;
    private static float minWidthDp;
    private static float minHeightDp;
    private static float maxWidthDp;
    private static float maxHeightDp;
    private static float paddingDp;
    private static float spacingDp;
    private static float offsetDp;
    private static float marginDp;
    private static float sizeDp;

    private static native void $sdkphonepos$COI();

    public static final native float a();

    private static final native Density a(MutableState<Density> densityState);

    public static final native Pair a(Density density, float width, float height, Float diagonal, float baseWidth,
            float baseHeight);

    private static final native Unit a(BoxWithConstraintsScope scope, Function1 function, UiConfig config,
            String title, String subtitle, String caption, String footer, StateFlow flow, Map map, int requestCode,
            Composer composer, int flags);

    @FunctionGroup(name = "security")
    public static final native void a(BoxWithConstraintsScope scope,
            Function1<? super Continuation<? super OrderModel>, ? extends Object> function, UiConfig config,
            String title, String subtitle, String caption, String footer, StateFlow<String> flow,
            Map<String, ? extends UiComponent> map, Composer composer, int flags);

    private static final native void a(MutableState<Density> densityState, Density density);

    private static final native void a(MutableState<Boolean> state, boolean value);

    public static final native float b();

    public static final native void b(MutableState densityState, Density density);

    private static final native void b(MutableState<Boolean> state, boolean value);

    private static final native boolean b(MutableState<Boolean> state);

    public static final native float c();

    private static final native void c(MutableState<Boolean> state, boolean value);

    private static final native boolean c(MutableState<Boolean> state);

    public static final native float d();

    public static final native void d(MutableState state, boolean value);

    private static final native boolean d(MutableState<Boolean> state);

    public static final native float e();

    public static final native Density e(MutableState densityState);

    public static final native void e(MutableState state, boolean value);

    public static final native float f();

    public static final native void f(MutableState state, boolean value);

    public static final native boolean f(MutableState state);

    public static final native float g();

    public static final native boolean g(MutableState state);

    public static final native float h();

    public static final native boolean h(MutableState state);

    public static final native float i();

    public static final native float j();

    public static Unit renderScaled(BoxWithConstraintsScope scope, Function1 function, UiConfig config, String title,
            String subtitle, String caption, String footer, StateFlow flow, Map map, int requestCode,
            Composer composer, int flags) {
        return a(scope, function, config, title, subtitle, caption, footer, flow, map, requestCode, composer, flags);
    }

    // Picks the smaller of the screen's physical density and the density that fits the base size;
    // the flag tells whether the fitting density was the smaller one.
    private static final Pair<Density, Boolean> computeScale(Density density, float width, float height,
            Float diagonal, float baseWidth, float baseHeight) {
        float physicalDensity;
        // A null, zero or negative diagonal skips the estimate and falls back to the reported
        // density, which avoids dividing by zero.
        if (diagonal != null && diagonal > 0.0F) {
            double exponent = 2;
            // The pixel diagonal divided by the diagonal length gives pixels per unit length, and
            // dividing by 160 scales that to a density ratio. Example: 1080 by 2400 px with a
            // diagonal of 6.5 gives sqrt(1166400 + 5760000) = 2631.8, then 2631.8 / 6.5 = 404.9,
            // then 404.9 / 160 = 2.53.
            physicalDensity = (float) Math.sqrt((float) Math.pow(width, exponent) + (float) Math.pow(height, exponent))
                    / diagonal / 160.0F;
        } else {
            physicalDensity = density.getDensity();
        }
        // This is the largest scale at which the base size fits both axes. Example: 720 by 2400 px
        // with a 360 by 800 base gives min(2.0, 3.0) = 2.0. Against a physical density of 2.53,
        // the result is density 2.0 with the flag true. A zero base dimension yields Infinity for
        // that axis, so the other axis decides.
        float fitDensity = Math.min(width / baseWidth, height / baseHeight);
        // The font scale is copied from the incoming density, so only the layout density changes.
        return TuplesKt.to(DensityFactory.create(Math.min(physicalDensity, fitDensity), density.getFontScale()),
                fitDensity < physicalDensity);
    }

    private static Function2 createRenderer(BoxWithConstraintsScope scope, Function1 function, UiConfig config,
            String title, String subtitle, String caption, String footer, StateFlow flow, Map map, int requestCode) {
        // The trailing 1 is a fixed argument to RestartLambda; every other value is passed through
        // unchanged.
        return new RestartLambda(scope, function, config, title, subtitle, caption, footer, flow, map, requestCode, 1);
    }

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1324016806);
        // This native initializer runs last, after the library is loaded and Loader.l has run, so
        // it can use anything they set up.
        $sdkphonepos$COI();
    }

}
