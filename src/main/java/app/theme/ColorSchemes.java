/*
 * Builds one fixed light and one dark Material 3 ColorScheme when the class initializes, from
 * packed ARGB color literals, and hands out those same two instances through static getters.
 * Colors are passed positionally, so their order decides which scheme role each fills, and moving
 * an argument silently swaps roles instead of failing.
 */
package app.theme;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Y0_2;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Abstract and holding only static members, so it serves as a holder and is never built as an
 * instance.
 */
public abstract class ColorSchemes {
    // The trailing zeros, mask and null are the default-argument slots of the scheme factory.
    private static ColorScheme lightColorScheme =
            Y0_2.u(
                    ColorKt.Color(0xff5f6368L),
                    ColorKt.Color(0xffffffffL),
                    ColorKt.Color(0xffe0e3e7L),
                    ColorKt.Color(0xff1c1b1fL),
                    ColorKt.Color(0xffc4c7ccL),
                    ColorKt.Color(0xff6c7075L),
                    ColorKt.Color(0xffffffffL),
                    ColorKt.Color(0xffe5e7ebL),
                    ColorKt.Color(0xff1c1b1fL),
                    ColorKt.Color(0xff73777fL),
                    ColorKt.Color(0xffffffffL),
                    ColorKt.Color(0xffe8eaedL),
                    ColorKt.Color(0xff1c1b1fL),
                    ColorKt.Color(0xfff8f9faL),
                    ColorKt.Color(0xff1c1b1fL),
                    ColorKt.Color(0xffffffffL),
                    ColorKt.Color(0xff1c1b1fL),
                    ColorKt.Color(0xffe1e3e6L),
                    ColorKt.Color(0xff44474fL),
                    ColorKt.Color(0xff5f6368L),
                    ColorKt.Color(0xff2d2f31L),
                    ColorKt.Color(0xfff1f0f4L),
                    ColorKt.Color(0xffb3261eL),
                    ColorKt.Color(0xffffffffL),
                    ColorKt.Color(0xfff9dedcL),
                    ColorKt.Color(0xff410e0bL),
                    ColorKt.Color(0xff8e9093L),
                    ColorKt.Color(0xffc4c7ccL),
                    ColorKt.b(0x66000000),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    -536870912, 65535, null
            );
    /**
     * Has the same argument shape as the light scheme, twenty-nine colors, nineteen zeros, two
     * ints and null, but goes through k instead of u. The twenty-third to twenty-seventh colors
     * match the light scheme exactly, and the twenty-ninth literal carries alpha 0x99, about 60
     * percent, as a long to Color, where the light scheme passes the int 0x66000000 to ColorKt.b.
     */
    private static ColorScheme darkColorScheme =
            Y0_2.k(
                    ColorKt.Color(0xffc4c7ccL),
                    ColorKt.Color(0xff2d2f31L),
                    ColorKt.Color(0xff44474fL),
                    ColorKt.Color(0xffe0e3e7L),
                    ColorKt.Color(0xff5f6368L),
                    ColorKt.Color(0xffc6c9ceL),
                    ColorKt.Color(0xff2f3133L),
                    ColorKt.Color(0xff44474fL),
                    ColorKt.Color(0xffe5e7ebL),
                    ColorKt.Color(0xffcaced3L),
                    ColorKt.Color(0xff303134L),
                    ColorKt.Color(0xff44474fL),
                    ColorKt.Color(0xffe8eaedL),
                    ColorKt.Color(0xff1c1b1fL),
                    ColorKt.Color(0xffe6e1e5L),
                    ColorKt.Color(0xff1c1b1fL),
                    ColorKt.Color(0xffe6e1e5L),
                    ColorKt.Color(0xff44474fL),
                    ColorKt.Color(0xffc4c7ccL),
                    ColorKt.Color(0xffc4c7ccL),
                    ColorKt.Color(0xffe6e1e5L),
                    ColorKt.Color(0xff2d2f31L),
                    ColorKt.Color(0xffb3261eL),
                    ColorKt.Color(0xffffffffL),
                    ColorKt.Color(0xfff9dedcL),
                    ColorKt.Color(0xff410e0bL),
                    ColorKt.Color(0xff8e9093L),
                    ColorKt.Color(0xff44474fL),
                    ColorKt.Color(0x99000000L),
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    -536870912, 65535, null
            );

    /**
     * Returns the instance built at class initialization, so every caller shares one object, and
     * the light scheme is ready too since both fields initialize together.
     */
    public static final ColorScheme getDarkColorScheme() {
        return darkColorScheme;
    }

    /**
     * Like the dark getter, returns the shared instance rather than building a new one.
     */
    public static final ColorScheme getLightColorScheme() {
        return lightColorScheme;
    }
}
