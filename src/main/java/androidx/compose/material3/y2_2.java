/*
 * Composable lambda holding a Typography and a content function. Index 0 passes them to A2_2.g and
 * any other index passes them to A2_2.h, followed by the Composer and int supplied by the runtime.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class y2_2 implements Function2 {
    // Chooses which call invoke() makes.
    public final int a;
    public final Typography b;
    public final Function2 c;

    public y2_2(Typography typography, Function2 function2, int i) {
        this.a = i;
        this.b = typography;
        this.c = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.a;
        // The casts happen before the switch, so both branches get the same Composer and the same
        // unboxed int.
        Composer p1 = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return A2_2.g(this.b, this.c, p1, intValue);
            default:
                return A2_2.h(this.b, this.c, p1, intValue);
        }
    }
}
