/*
 * Holds the twelve arguments for one of five d0_2 methods and makes that call whenever it is
 * invoked with a Composer and an int. The constructor fixes both the arguments and the kind.
 * invoke picks the target by kind and passes the fields in the same order every time, followed by
 * the Composer and the unboxed int. Kinds 0 to 3 each have their own target, and every other kind,
 * negative ones included, falls to d0_2.e. A first argument that is not a Composer, or a second
 * that is null or not an Integer, makes invoke throw.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.m_2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Y_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final Function0 b;
    public final Modifier c;
    public final boolean d;
    public final Shape e;
    public final V_2 f;
    public final X g;
    public final BorderStroke h;
    public final PaddingValues i;
    public final m_2 j;
    public final Function3 k;
    /**
     * l and m are passed on unchanged just before the Composer; invoke never reads them itself.
     */
    public final int l;
    public final int m;

    public Y_2(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, V_2 colors, X elevation, BorderStroke border, PaddingValues contentPadding, m_2 interactionSource, Function3 content, int changedBits, int changedBits2, int kind) {
        this.a = kind;
        this.b = onClick;
        this.c = modifier;
        this.d = enabled;
        this.e = shape;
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
        // Example: a Y_2 built with kind 7 matches no case, so it runs the default branch and
        // calls d0_2.e.
        switch (this.a) {
            case 0: {
                int changed = (Integer) object2;
                return d0_2.n(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            case 1: {
                int changed = (Integer) object2;
                return d0_2.m(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            case 2: {
                int changed = (Integer) object2;
                return d0_2.l(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            case 3: {
                int changed = (Integer) object2;
                return d0_2.h(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }

            default: {
                int changed = (Integer) object2;
                return d0_2.e(b, c, d, e, f, g, h, i, j, k, l, m, (Composer) object, changed);
            }
        }
    }
}
