/*
 * Serves as a static-only holder and is never instantiated; the class is abstract and has no
 * instance members. Its four dp fields keep Java's default 0 unless native initialization sets
 * them. createTouchHandler captures eight float limits and returns a MotionEvent predicate that
 * calls the native a for each event. createLambdaA and createLambdaB build ComposeHelpersKtLambda
 * objects. renderPanel and renderPanelContent are public routes into the private natives a and b,
 * which take identical argument lists.
 */
package app.layout;

import android.view.MotionEvent;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import com.selrifen.annotation.FunctionGroup;

import component.UiComponent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import sdkphonepos.Loader;

public abstract class PanelLayout {
    private static float panelWidthDp;
    private static float panelHeightDp;
    private static float panelMinDp;
    private static float panelMaxDp;

    /**
     * All eight limits are captured by value as primitives, so a handler keeps the values it was
     * created with even if the static fields change later.
     */
    private static Function1<MotionEvent, Boolean> createTouchHandler(final float minWidth, final float maxWidth,
            final float minHeight, final float maxHeight, final float pxWidth, final float marginDp,
            final float labelDp, final float statusThr) {
        // The native boolean result is boxed to Boolean for the Function1 interface; each event
        // triggers one native call.
        return event -> a(minWidth, maxWidth, minHeight, maxHeight, pxWidth, marginDp, labelDp, statusThr, event);
    }

    private static Function2 createLambdaA(BoxWithConstraintsScope scope, Map map, StateFlow flow, String title,
            String subtitle, String caption, String footer, int requestCode) {
        // This factory and createLambdaB take the same arguments and differ only in this trailing
        // constant, 0 here and 1 there.
        return new ComposeHelpersKtLambda(scope, map, flow, title, subtitle, caption, footer, requestCode, 0);
    }

    private static Function2 createLambdaB(BoxWithConstraintsScope scope, Map map, StateFlow flow, String title,
            String subtitle, String caption, String footer, int requestCode) {
        return new ComposeHelpersKtLambda(scope, map, flow, title, subtitle, caption, footer, requestCode, 1);
    }

    private static native void $sdkphonepos$COI();

    /**
     * Passes the same ten arguments through to the private native a and returns its Unit.
     */
    public static Unit renderPanel(BoxWithConstraintsScope scope, Map map, StateFlow flow, String title,
            String subtitle, String caption, String footer, int requestCode, Composer composer, int flags) {
        return a(scope, map, flow, title, subtitle, caption, footer, requestCode, composer, flags);
    }

    /**
     * Same argument list as renderPanel, but it calls the private native b instead of a.
     */
    public static Unit renderPanelContent(BoxWithConstraintsScope scope, Map map, StateFlow flow, String title,
            String subtitle, String caption, String footer, int requestCode, Composer composer, int flags) {
        return b(scope, map, flow, title, subtitle, caption, footer, requestCode, composer, flags);
    }

    public static final native float a();

    private static final native Unit a(BoxWithConstraintsScope scope, Map map, StateFlow flow, String title,
            String subtitle, String caption, String footer, int requestCode, Composer composer, int flags);

    @FunctionGroup(name = "security")
    public static final native void a(BoxWithConstraintsScope scope, Map<String, ? extends UiComponent> map,
            StateFlow<String> flow, String title, String subtitle, String caption, String footer, Composer composer,
            int flags);

    private static final native boolean a(float minWidth,
                                          float maxWidth,
                                          float minHeight,
                                          float maxHeight,
                                          float pxWidth,
                                          float marginDp,
                                          float labelDp,
                                          float statusThr,
                                          MotionEvent event);

    public static final native float b();

    private static final native Unit b(BoxWithConstraintsScope scope, Map map, StateFlow flow, String title,
            String subtitle, String caption, String footer, int requestCode, Composer composer, int flags);

    public static final native float c();

    public static final native float d();

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(-1639138140);
        // Native class initialization runs only after the library is loaded and Loader.l has run.
        $sdkphonepos$COI();
    }


}
