/*
 * Defines a composable content block built as a Function2 of Composer and change flags. It
 * captures a title, a subtitle, a caption, a footer, a StateFlow of strings, an enabled flag, a
 * start point, offset and scale float states, and a map of UiComponent by key. The constructor
 * stores every capture in a final field. It then passes the same values to a native helper and
 * hands the resulting array, with this object, to a second helper. On each call, invoke unboxes
 * the flags, runs the native a and returns Unit.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;

import component.UiComponent;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import sdkphonepos.Loader;

public final class ContentLambda implements Function2 {
    private static native Object[] $sdkphonepos$B4d3181ef(String title, String subtitle, StateFlow flow,
            boolean enabled, float startX, float startY, MutableFloatState offsetState, MutableFloatState scaleState,
            String caption, String footer, Map map);

    private static native void $sdkphonepos$E4d3181ef(Object target, Object values);

    public final native void a(Composer composer, int requestCode);

    final String val$title;
    final String val$subtitle;
    final StateFlow<String> val$flow;
    final boolean val$enabled;
    final float val$startX;
    final float val$startY;
    final MutableFloatState val$offsetState;
    final MutableFloatState val$scaleState;
    final String val$caption;
    final String val$footer;
    final Map<String, UiComponent> val$map;

    public ContentLambda(String title, String subtitle, StateFlow<String> flow, boolean enabled, float startX,
            float startY, MutableFloatState offsetState, MutableFloatState scaleState, String caption, String footer,
            Map<String, ? extends UiComponent> map) {
        super();
        this.val$title = title;
        this.val$subtitle = subtitle;
        this.val$flow = flow;
        this.val$enabled = enabled;
        this.val$startX = startX;
        this.val$startY = startY;
        this.val$offsetState = offsetState;
        this.val$scaleState = scaleState;
        this.val$caption = caption;
        this.val$footer = footer;
        // The cast only narrows the static type from ? extends UiComponent to UiComponent; the
        // caller's map object itself is stored.
        this.val$map = (Map<String, UiComponent>) map;
        // This runs after every field is assigned, so the second helper below receives a fully
        // populated object.
        Object[] values = $sdkphonepos$B4d3181ef(title, subtitle, flow, enabled, startX, startY, offsetState,
                scaleState, caption, footer, map);
        $sdkphonepos$E4d3181ef(this, values);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Compose passes the change flags boxed; a null or non-Number value fails here with an
        // exception.
        a((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    static {
        // Loads the library and registers this class under its fixed key before any native method
        // can be used.
        System.loadLibrary("sdkphonepos");
        Loader.l(-668567650);
    }
}
