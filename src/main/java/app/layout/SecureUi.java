/*
 * Exposes composables for a security keypad screen whose bodies are native methods in the
 * sdkphonepos library, plus thin Java wrappers and thunk factories around them. Class
 * initialization loads the library, calls Loader.l and runs the native initializer, all before any
 * native method here can be reached. The public wrappers labelText, rowLabel, rowText and
 * sizedText only forward to private native overloads with the same parameters, and the private
 * $sdkphonepos$ factories wrap those calls in TextThunk, RowThunk or lambda instances so the
 * content can be composed later.
 */
package app.layout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.selrifen.annotation.FunctionGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.p_2;

import app.component.KeyConfig;

import sdkphonepos.Loader;

public abstract class SecureUi {
    /**
     * Static, so every user of the class shares this single pair of values.
     */
    private static float verticalPadding;
    private static float horizontalPadding;

    static {
        // The library has to be loaded before $sdkphonepos$COI runs, because a native method whose
        // library is not yet loaded fails with UnsatisfiedLinkError.
        System.loadLibrary("sdkphonepos");
        Loader.l(-1439105327);
        $sdkphonepos$COI();
    }

    private static native void $sdkphonepos$COI();

    public static final native float a();
    public static final native float b();

    /**
     * Forwards to the private native b taking a ColorScheme, so the KeyConfig comes straight from
     * native code.
     */
    public static KeyConfig colorsOf(ColorScheme s) {
        return b(s);
    }
    private static final native KeyConfig b(ColorScheme s);

    // Builds the numeric keypad grid.
    @FunctionGroup(name = "security")
    public static final native List<List<KeyConfig>> a(
            Color backgroundColor, Color buttonColor,
            androidx.compose.runtime.Composer $composer, int $changed, int $default);
    private static final native Unit b(final String text, final float fontSize, final long color, final int compose, Composer $composer, int $changed);
    private static final native Unit a(final String text, final float fontSize, final long color, final int compose, Composer $composer, int $changed);
    private static final native Unit a(final RowScope scope, final String text, final long color, final int weight, Composer $composer, int $changed);
    private static final native Unit b(final RowScope scope, final String label, final long color, final int compose, Composer $composer, int $changed);
    private static final native Unit a(final Modifier composeFn, final StateFlow flowFn, final float alpha, final long color, final int weight, final int fontSize, Composer $composer, int $changed);
    private static final native Unit a(final String text, final float fontSize, final long lineHeight, final TextStyle textStyle, final long color, final long letterSpacing, final FontWeight fontWeight, final int maxLines, final int compose, Composer $composer, int $changed);
                /**
                 * Overload resolution decides which native each wrapper reaches: labelText goes to
                 * a and sizedText goes to b with the same parameter list, so swapping a and b here
                 * would swap the two text variants.
                 */
                public static Unit labelText(final String text, final float fontSize, final long color, final int compose, Composer $composer, int $changed) {
                    return a(text, fontSize, color, compose, $composer, $changed);
                }
                
                /**
                 * Reaches the private native b that takes an int compose before the Composer. The
                 * public b overload at the end of the class has no such int and is a separate
                 * native.
                 */
                public static Unit rowLabel(final RowScope scope, final String label, final long color, final int compose, Composer $composer, int $changed) {
                    return b(scope, label, color, compose, $composer, $changed);
                }
                
                /**
                 * Reaches the private a(ColorScheme), a different native from the one colorsOf
                 * calls, although both map a ColorScheme to a KeyConfig.
                 */
                public static KeyConfig outlineColors(final ColorScheme colorScheme) {
                    return a(colorScheme);
                }
private static final native KeyConfig a(ColorScheme colorScheme);
                public static Unit sizedText(final String text, final float fontSize, final long color, final int compose, Composer $composer, int $changed) {
                    return b(text, fontSize, color, compose, $composer, $changed);
                }
@FunctionGroup(name = "security")
                public static final native void a(String text, float fontSize, long color, Composer $composer, int $changed);
@FunctionGroup(name = "security")
                public static final native void a(RowScope scope, String text, long color, Composer $composer, int $changed);
                /**
                 * The weight fills the int slot of the six-parameter private a, which is distinct
                 * from the public a(RowScope, String, long, Composer, int) that lacks that int.
                 */
                public static Unit rowText(final RowScope scope, final String text, final long color, final int weight, Composer $composer, int $changed) {
                    return a(scope, text, color, weight, $composer, $changed);
                }
/**
 * Each of these two factories builds a new p_2 from a fixed int, 20 here and 21 below, and
 * captures nothing else.
 */
private static Function1 $sdkphonepos$Cf1c520a4() {
                    return new p_2(20);
                }
private static Function1 $sdkphonepos$Cf1b77d82() {
                    return new p_2(21);
                }
@FunctionGroup(name = "security")
                private static final native void a(String text, float fontSize, long lineHeight, TextStyle textStyle, long color, long letterSpacing, FontWeight fontWeight, Composer $composer, final int compose, final int weight);
@FunctionGroup(name = "security")
                public static final native void b(String text, float fontSize, long color, Composer $composer, int $changed);
                /**
                 * The last TextThunk argument sets dispatch: 0 makes invoke call labelText, and
                 * the 1 in the next factory makes it call sizedText.
                 */
                private static Function2 $sdkphonepos$C8a9c1eca(String text, float fontSize, long color, int compose) {
                    return new TextThunk(text, fontSize, color, compose, 0);
                }
                
                private static Function2 $sdkphonepos$C8ac6d9ac(String text, float fontSize, long color, int compose) {
                    return new TextThunk(text, fontSize, color, compose, 1);
                }
                
                /**
                 * Mode 0 makes RowThunk call rowText, so this factory with a label parameter
                 * produces rowText calls, while the mode 1 factory below produces rowLabel calls.
                 */
                private static Function2 $sdkphonepos$C750ab50e(RowScope scope, String label, long color, int compose) {
                    return new RowThunk(scope, label, color, compose, 0);
                }
                
                private static Function2 $sdkphonepos$C9a413a11(RowScope scope, String text, long color, int weight) {
                    return new RowThunk(scope, text, color, weight, 1);
                }
                
                /**
                 * The lambda's parameters are Objects, so the casts unbox them; a changed value
                 * that is null or not an Integer throws at the int cast.
                 */
                private static Function2 $sdkphonepos$Ca84aa36f(final String text, final float fontSize, final long lineHeight, final TextStyle textStyle, final long color, final long letterSpacing, final FontWeight fontWeight, final int maxLines, final int compose) {
                    return (composer, changed) -> a(text, fontSize, lineHeight, textStyle, color, letterSpacing, fontWeight, maxLines, compose, (Composer) composer, (int) changed);
                }
                
                /**
                 * The captured values are fixed when the lambda is created, so each returned
                 * function passes the same modifier, flow, alpha, color, weight and fontSize on
                 * every invocation.
                 */
                private static Function2 $sdkphonepos$C05c37add(final Modifier composeFn, final StateFlow flowFn, final float alpha, final long color, final int weight, final int fontSize) {
                    return (composer, changed) -> a(composeFn, flowFn, alpha, color, weight, fontSize, (Composer) composer, (int) changed);
                }
@FunctionGroup(name = "security")
                public static final native void a(Modifier modifier, StateFlow<String> stateFlow, float alpha, long color, androidx.compose.runtime.Composer $composer, int $changed, int $default);
@FunctionGroup(name = "security")
                public static final native void b(RowScope scope, String label, long color, Composer $composer, int $changed);
}
