/*
 * Boxes a packed color long into a Compose Color and pairs it after the label, as first and
 * second.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Pairs a label with a color.
 */
public abstract class Token {

    public static Pair namedColor(String label, long colorHex) {
        final Color color = Color.box_impl(ColorKt.Color(colorHex));
        return TuplesKt.to(label, color);
    }

}
