/*
 * Defines a composable text block built as a Function2 of Composer and change flags. It captures a
 * Density, a title, a subtitle, a caption, a footer, a float scale and a StateFlow of strings. The
 * constructor stores these fields, then runs a two-step native setup: one helper builds an array
 * from the values, and the other receives the array with this object. invoke unboxes the flags,
 * calls the native a and returns Unit.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import sdkphonepos.Loader;

public final class TextLambda implements Function2 {
    private static native Object[] $sdkphonepos$B4d64c614(Density density, String title, String subtitle,
            float scale, String caption, String footer, StateFlow flow);

    private static native void $sdkphonepos$E4d64c614(Object target, Object values);

    public final native void a(Composer composer, int requestCode);

    final Density val$density;
    final String val$title;
    final String val$subtitle;
    final float val$scale;
    final String val$caption;
    final String val$footer;
    final StateFlow<String> val$flow;

    public TextLambda(Density density, String title, String subtitle, float scale, String caption, String footer,
            StateFlow<String> flow) {
        super();
        this.val$density = density;
        this.val$title = title;
        this.val$subtitle = subtitle;
        this.val$scale = scale;
        this.val$caption = caption;
        this.val$footer = footer;
        this.val$flow = flow;
        // This runs after all seven fields are set, so the second helper gets a complete object.
        Object[] values = $sdkphonepos$B4d64c614(density, title, subtitle, scale, caption, footer, flow);
        $sdkphonepos$E4d64c614(this, values);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boxed flags must be a Number; a null or other type fails here before the native
        // call.
        a((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    static {
        System.loadLibrary("sdkphonepos");
        Loader.l(346611419);
    }
}
