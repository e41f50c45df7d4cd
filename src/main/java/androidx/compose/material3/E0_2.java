/*
 * Captures fourteen values: a Function0, three Function2 values, a Modifier, a boolean, a Shape,
 * objects of y0_2, z0_2, x0_2 and m_2, and three ints. On invoke it passes all of them, plus the
 * Composer and the unboxed integer, to W0_2.L for selector 0 or W0_2.G otherwise. Both calls take
 * the fields in declaration order from b to o.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class E0_2 implements Function2 {
    public final int a;
    public final Function0 b;
    public final Function2 c;
    public final Modifier d;
    public final boolean e;
    public final Function2 f;
    public final Function2 g;
    public final Shape h;
    public final y0_2 i;
    public final z0_2 j;
    public final x0_2 k;
    public final m_2 l;
    /**
     * m, n and o are copied through unchanged; this class never reads or alters their bits.
     */
    public final int m;
    public final int n;
    public final int o;

    /**
     * The selector is the last parameter. The three ints just before it go to m, n and o in order.
     */
    public E0_2(Function0 onClick, Function2 content, Modifier modifier, boolean enabled, Function2 content2, Function2 content3, Shape shape, y0_2 colors, z0_2 elevation, x0_2 border, m_2 interactionSource, int flagsA, int flagsB, int flagsC, int kind) {
        this.a = kind;
        this.b = onClick;
        this.c = content;
        this.d = modifier;
        this.e = enabled;
        this.f = content2;
        this.g = content3;
        this.h = shape;
        this.i = colors;
        this.j = elevation;
        this.k = border;
        this.l = interactionSource;
        this.m = flagsA;
        this.n = flagsB;
        this.o = flagsC;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer cast happens before the switch. The integer is unboxed inside each
        // branch, so a null second argument throws there.
        int i = this.a;
        Composer composer = (Composer) composerArg;
        switch (i) {
            case 0: {
                int intValue = (Integer) changedArg;
                return W0_2.L(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, composer, intValue);
            }
            default: {
                int intValue = (Integer) changedArg;
                return W0_2.G(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, composer, intValue);
            }
        }
    }
}
