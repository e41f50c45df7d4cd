/*
 * Function object holding one Function0, which it forwards with its single argument to one of
 * seven static functions in I_2, o1_2, G3_2 and b6, chosen by index. Indices 0 and 1 expect a
 * q0_2, index 2 a drawscope g_2, and the remaining indices a semantics H_2.
 */
package androidx.compose.material3;

import androidx.compose.ui.graphics.drawscope.g_2;
import androidx.compose.ui.graphics.q0_2;
import androidx.compose.ui.semantics.H_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class z_2 implements Function1 {
    // Chooses which call invoke() makes.
    public final int a;
    public final Function0 b;

    public z_2(Function0 function0, int i) {
        this.a = i;
        this.b = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return I_2.i(this.b, (q0_2) obj);
            case 1:
                return I_2.g(this.b, (q0_2) obj);
            case 2:
                return o1_2.l(this.b, (g_2) obj);
            case 3:
                return G3_2.a(this.b, (H_2) obj);
            case 4:
                return G3_2.r(this.b, (H_2) obj);
            case 5:
                return b6.g(this.b, (H_2) obj);
            default:
                // Reached by index 6 and by every index with no case of its own.
                return b6.h(this.b, (H_2) obj);
        }
    }
}
