/*
 * Holds one untyped target and a selector. invoke casts the target to the type the chosen branch
 * expects, passes it to a static reader and returns that reader's result.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.q0_2;

import kotlin.jvm.functions.Function0;

public final class B_2 implements Function0 {
    public final int a;
    public final Object b;

    /**
     * The target's runtime type must fit the selector: V_2 for 0, e1_2 for 1, T5 for 2, q0_2 for
     * 3, c5 for 4 and o5 otherwise. A mismatch throws only when invoke runs.
     */
    public B_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    // a selects how the captured target is read
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return I_2.p((androidx.compose.foundation.lazy.V_2) this.b);
            case 1:
                return e1_2.a((e1_2) this.b);
            case 2:
                return o1_2.i((T5) this.b);
            case 3:
                return U1_2.m((q0_2) this.b);
            case 4:
                return c5.d((c5) this.b);
            default:
                return o5.a((o5) this.b);
        }
    }
}
