/*
 * Defers a call on a stored F2_2 owner. Selector 0 calls F2_2.a and any other value calls F2_2.b,
 * the opposite letter pairing to B2_2's dispatch on C2_2.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class E2_2 implements Function0 {
    public final int a;
    public final F2_2 b;

    public E2_2(F2_2 owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return F2_2.a(this.b);
            default:
                return F2_2.b(this.b);
        }
    }
}
