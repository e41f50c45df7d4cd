/*
 * Captures a K0_2 from the layout package. When invoked with an argument of its nested a_2 type,
 * it passes both to one of six static functions chosen by the selector and returns that function's
 * result.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;

public final class D_2 implements Function1 {
    public final int a;
    public final androidx.compose.ui.layout.K0_2 b;

    /**
     * The selector comes first and the captured object second, the reverse of B_2, B2_2, D1_2 and
     * E2_2.
     */
    public D_2(int kind, androidx.compose.ui.layout.K0_2 layoutModifier) {
        this.a = kind;
        this.b = layoutModifier;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Every value outside 0 to 4, negatives included, reaches J4_2.n. The argument is cast
        // inside each branch, so a wrong type fails only when invoke runs.
        switch (this.a) {
            case 0:
                return I_2.c(this.b, (androidx.compose.ui.layout.K0_2.a_2) arg);
            case 1:
                return M_2.e(this.b, (androidx.compose.ui.layout.K0_2.a_2) arg);
            case 2:
                return E1_2.Ca(this.b, (androidx.compose.ui.layout.K0_2.a_2) arg);
            case 3:
                return U1_2.l(this.b, (androidx.compose.ui.layout.K0_2.a_2) arg);
            case 4:
                return J4_2.s(this.b, (androidx.compose.ui.layout.K0_2.a_2) arg);
            default:
                return J4_2.n(this.b, (androidx.compose.ui.layout.K0_2.a_2) arg);
        }
    }
}
