/*
 * Function object bound to a K_2 owner. Index 0 sends a drawscope c_2 to K_2.Ya, and any other
 * index sends a draw i_2 to K_2.Za.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function1;

public final class J_2 implements Function1 {
    // Chooses which call invoke() makes.
    public final int a;
    public final K_2 b;

    public J_2(K_2 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return K_2.Ya(this.b, (androidx.compose.ui.graphics.drawscope.c_2) obj);
            default:
                // Reached by any nonzero index.
                return K_2.Za(this.b, (androidx.compose.ui.draw.i_2) obj);
        }
    }
}
