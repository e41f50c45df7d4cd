/*
 * An adapter that stores a Modifier, a content Function2 and two ints. On invoke it forwards them,
 * together with the Composer and the unboxed second argument, to h_2.f (selector 0), r_2.d
 * (selector 1) or p0_2.a (any other selector). Each of the three calls takes the fields in the
 * same order.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.foundation.text.selection.p0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    public final int a;
    public final Modifier b;
    public final Function2 c;
    public final int d;
    public final int e;

    public g_2(Modifier modifier, Function2 content, int intValue1, int i, int selector) {
        this.a = selector;
        this.b = modifier;
        this.c = content;
        this.d = intValue1;
        this.e = i;
    }

    /**
     * The second argument must be a non-null Integer, because it is unboxed before the call and a
     * null throws NullPointerException. The first argument is cast to Composer.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (a) {
            case 0: {
                int value = (Integer) changed;
                return h_2.f(this.b, this.c, this.d, this.e, (Composer) composer, value);
            }
            case 1: {
                int value = (Integer) changed;
                return r_2.d(this.b, this.c, this.d, this.e, (Composer) composer, value);
            }
            default: {
                int value = (Integer) changed;
                return p0_2.a(this.b, this.c, this.d, this.e, (Composer) composer, value);
            }
        }
    }
}
