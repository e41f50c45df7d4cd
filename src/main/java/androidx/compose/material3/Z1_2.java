/*
 * Captures the arguments for one of three h2_2 methods and runs that method when invoked with a
 * Composer and an int. Both constructors fill the same fields. The first always sets kind 2 and
 * takes colors and interactionSource before shape. The second takes shape first and an explicit
 * kind. Whichever constructor was used, invoke passes colors before shape in every branch.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Z1_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final Function0 b;
    public final Modifier c;
    public final boolean d;
    public final W1_2 f;
    public final m_2 g;
    public final Shape e;
    public final Function2 h;
    public final int i;
    public final int j;

    /**
     * Kind is fixed at 2, so an instance built here always reaches the default branch and calls
     * h2_2.A.
     */
    public Z1_2(Function0 onClick, Modifier modifier, boolean enabled, W1_2 colors, m_2 interactionSource, Shape shape, Function2 content, int changedBits, int changedBits2) {
        this.a = 2;
        this.b = onClick;
        this.c = modifier;
        this.d = enabled;
        this.f = colors;
        this.g = interactionSource;
        this.e = shape;
        this.h = content;
        this.i = changedBits;
        this.j = changedBits2;
    }

    public Z1_2(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, W1_2 colors, m_2 interactionSource, Function2 content, int changedBits, int changedBits2, int kind) {
        this.a = kind;
        this.b = onClick;
        this.c = modifier;
        this.d = enabled;
        this.e = shape;
        this.f = colors;
        this.g = interactionSource;
        this.h = content;
        this.i = changedBits;
        this.j = changedBits2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kind 0 calls h2_2.r and kind 1 calls h2_2.p; any other value, such as 2 or 5, calls
        // h2_2.A.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return h2_2.r(b, c, d, f, g, e, h, i, j, composer, changed);
            }

            case 1: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return h2_2.p(b, c, d, f, g, e, h, i, j, composer, changed);
            }

            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return h2_2.A(b, c, d, f, g, e, h, i, j, composer, changed);
            }
        }
    }
}
