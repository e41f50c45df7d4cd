/*
 * Zero-argument function bound to an x2_2 owner. Its index selects one of six static x2_2 methods,
 * e, b, f, d, c or a, and it returns that method's result.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class w2_2 implements Function0 {
    // Chooses which call invoke() makes.
    public final int a;
    public final x2_2 b;

    public w2_2(x2_2 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return x2_2.e(this.b);
            case 1:
                return x2_2.b(this.b);
            case 2:
                return x2_2.f(this.b);
            case 3:
                return x2_2.d(this.b);
            case 4:
                return x2_2.c(this.b);
            default:
                // Every index from 5 up, and any negative index, reaches a.
                return x2_2.a(this.b);
        }
    }
}
