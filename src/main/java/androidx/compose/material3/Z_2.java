/*
 * Captures the arguments for one of five d0_2 methods and calls it when invoked with a Composer
 * and an int. It follows the layout of Y_2, except that the second captured value is an f0_2 and
 * no Shape is held. Kinds 0 to 3 reach d0_2.a, b, i and c, and any other kind reaches d0_2.f.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.m_2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Z_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final Function0 b;
    /**
     * Sits second in every call, between onClick and the modifier, where Y_2 instead passes the
     * modifier second and a Shape fourth.
     */
    public final f0_2 c;
    public final Modifier d;
    public final boolean e;
    public final V_2 f;
    public final X g;
    public final BorderStroke h;
    public final PaddingValues i;
    public final m_2 j;
    public final Function3 k;
    public final int l;
    public final int m;

    public Z_2(Function0 onClick, f0_2 shapeHolder, Modifier modifier, boolean enabled, V_2 colors, X elevation, BorderStroke border, PaddingValues contentPadding, m_2 interactionSource, Function3 content, int changedBits, int changedBits2, int kind) {
        this.a = kind;
        this.b = onClick;
        this.c = shapeHolder;
        this.d = modifier;
        this.e = enabled;
        this.f = colors;
        this.g = elevation;
        this.h = border;
        this.i = contentPadding;
        this.j = interactionSource;
        this.k = content;
        this.l = changedBits;
        this.m = changedBits2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Example: kind 2 runs d0_2.i and kind 9 runs the default d0_2.f. Each branch passes the
        // same twelve fields, then the Composer and the int.
        switch (this.a) {
            case 0: {
                int changed = (Integer) object2;
                return d0_2.a(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            case 1: {
                int changed = (Integer) object2;
                return d0_2.b(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            case 2: {
                int changed = (Integer) object2;
                return d0_2.i(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            case 3: {
                int changed = (Integer) object2;
                return d0_2.c(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            default: {
                int changed = (Integer) object2;
                return d0_2.f(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }
        }
    }
}
