/*
 * Bundles a J4_2, a value object and ten further settings so that one of three static J4_2
 * functions can later run with a Composer and an integer. Selectors 0 and 1 treat the value as c5
 * and call J4_2.v or J4_2.g. Any other selector treats the value as P3_2 and calls J4_2.u. Every
 * branch passes the fields in the same order, with d third, straight after the value.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class C4_2 implements Function2 {
    public final int a;
    public final J4_2 b;
    public final Object c;
    public final Modifier e;
    public final boolean f;
    public final w4_2 g;
    public final Function2 h;
    public final Function3 i;
    public final float d;
    public final float j;
    public final float k;
    public final int l;
    public final int m;

    /**
     * Fixes selector 0 and types the value as c5, so objects built here always take the J4_2.v
     * branch. The float named position comes after both functions in this list but still lands in
     * d.
     */
    public C4_2(J4_2 state, c5 value, Modifier modifier, boolean enabled, w4_2 colors, Function2 content, Function3 content3, float position, float start, float end, int steps, int flags) {
        this.a = 0;
        this.b = state;
        this.c = value;
        this.e = modifier;
        this.f = enabled;
        this.g = colors;
        this.h = content;
        this.i = content3;
        this.d = position;
        this.j = start;
        this.k = end;
        this.l = steps;
        this.m = flags;
    }

    /**
     * The caller picks the selector. The value must be a c5 for 0 or 1 and a P3_2 for anything
     * else, or the cast in invoke throws ClassCastException.
     */
    public C4_2(J4_2 state, Object value, float position, Modifier modifier, boolean enabled, w4_2 colors, Function2 content, Function3 content3, float start, float end, int steps, int flags, int kind) {
        this.a = kind;
        this.b = state;
        this.c = value;
        this.d = position;
        this.e = modifier;
        this.f = enabled;
        this.g = colors;
        this.h = content;
        this.i = content3;
        this.j = start;
        this.k = end;
        this.l = steps;
        this.m = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The default branch covers every selector except 0 and 1, negatives included.
        switch (this.a) {
            case 0: {
                c5 value = (c5) this.c;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return J4_2.v(this.b, value, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, composer, intValue);
            }
            case 1: {
                c5 value = (c5) this.c;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return J4_2.g(this.b, value, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, composer, intValue);
            }
            default: {
                P3_2 value = (P3_2) this.c;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return J4_2.u(this.b, value, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, composer, intValue);
            }
        }
    }
}
