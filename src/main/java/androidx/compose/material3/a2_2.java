/*
 * Captures the arguments for one of four h2_2 methods and runs it when invoked with a Composer and
 * an int. Kinds 0, 1 and 2 choose h2_2.F, s and l, and anything else chooses h2_2.c. The two
 * constructors differ only in where shape sits among the parameters. Both store into the same
 * fields and take an explicit kind, so the constructor chosen does not affect which method is
 * called.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class a2_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final boolean b;
    public final Function1 c;
    public final Modifier d;
    public final boolean e;
    public final l2_2 f;
    public final m_2 g;
    public final Shape h;
    public final Function2 i;
    public final int j;
    public final int k;

    /**
     * Takes colors and interactionSource before shape.
     */
    public a2_2(boolean enabled, Function1 onValueChange, Modifier modifier, boolean singleLine, l2_2 colors, m_2 interactionSource, Shape shape, Function2 content, int changedBits, int changedBits2, int kind) {
        this.a = kind;
        this.b = enabled;
        this.c = onValueChange;
        this.d = modifier;
        this.e = singleLine;
        this.f = colors;
        this.g = interactionSource;
        this.h = shape;
        this.i = content;
        this.j = changedBits;
        this.k = changedBits2;
    }

    /**
     * Takes shape before colors and interactionSource; the stored fields, and the order in which
     * invoke passes them on, are the same as for the other constructor.
     */
    public a2_2(boolean enabled, Function1 onValueChange, Modifier modifier, boolean singleLine, Shape shape, l2_2 colors, m_2 interactionSource, Function2 content, int changedBits, int changedBits2, int kind) {
        this.a = kind;
        this.b = enabled;
        this.c = onValueChange;
        this.d = modifier;
        this.e = singleLine;
        this.h = shape;
        this.f = colors;
        this.g = interactionSource;
        this.i = content;
        this.j = changedBits;
        this.k = changedBits2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch passes shape h after interactionSource g, then content and the two captured
        // ints j and k, then the Composer and the unboxed int.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return h2_2.F(b, c, d, e, f, g, h, i, j, k, composer, changed);
            }

            case 1: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return h2_2.s(b, c, d, e, f, g, h, i, j, k, composer, changed);
            }

            case 2: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return h2_2.l(b, c, d, e, f, g, h, i, j, k, composer, changed);
            }

            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return h2_2.c(b, c, d, e, f, g, h, i, j, k, composer, changed);
            }
        }
    }
}
