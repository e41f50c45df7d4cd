/*
 * Stores a J4_2, a value object and nine further settings. On invoke it forwards all of them, with
 * the Composer and the unboxed integer, to J4_2.h when the selector is 0 or to J4_2.j otherwise.
 * The value is cast to P3_2 in the first branch and to c5 in the second, so its expected type
 * depends on the selector.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class D4_2 implements Function2 {
    public final int a;
    public final J4_2 b;
    /**
     * Declared after the other fields but assigned second. It is the only field whose required
     * runtime type changes with the selector.
     */
    public final Object l;
    public final Modifier c;
    public final boolean d;
    public final w4_2 e;
    public final Function2 f;
    public final Function3 g;
    public final float h;
    public final float i;
    public final int j;
    public final int k;

    /**
     * Unlike C4_2, this has no separate position float. The value's type is checked only when
     * invoke casts it: P3_2 for selector 0 and c5 for anything else.
     */
    public D4_2(J4_2 state, Object value, Modifier modifier, boolean enabled, w4_2 colors, Function2 content, Function3 content3, float start, float end, int steps, int flags, int kind) {
        this.a = kind;
        this.b = state;
        this.l = value;
        this.c = modifier;
        this.d = enabled;
        this.e = colors;
        this.f = content;
        this.g = content3;
        this.h = start;
        this.i = end;
        this.j = steps;
        this.k = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                P3_2 value = (P3_2) this.l;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return J4_2.h(this.b, value, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, intValue);
            }
            default: {
                c5 value = (c5) this.l;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return J4_2.j(this.b, value, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, intValue);
            }
        }
    }
}
