/*
 * A one-argument callback bound to an e_2 owner. Selector 0 casts the argument to Function0 for
 * e_2.i, 1 and 2 pass it uncast to e_2.d and e_2.g, and any other value casts it to
 * DisposableEffectScope for h_2.c.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    public final int a;
    public final e_2 b;

    public b_2(e_2 owner, int selector) {
        this.a = selector;
        this.b = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (a) {
            case 0:
                return e_2.i(b, (Function0) arg);
            case 1:
                return e_2.d(b, arg);
            case 2:
                return e_2.g(b, arg);
            default:
                return h_2.c(b, (DisposableEffectScope) arg);
        }
    }
}
