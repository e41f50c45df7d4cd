/*
 * Defers a call on a stored C2_2 owner as a no-argument Kotlin function. Selector 0 calls C2_2.b,
 * and any other value calls C2_2.a.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class B2_2 implements Function0 {
    public final int a;
    public final C2_2 b;

    /**
     * The owner comes first and the selector second, the reverse of the field order.
     */
    public B2_2(C2_2 owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return C2_2.b(this.b);
            default:
                return C2_2.a(this.b);
        }
    }
}
