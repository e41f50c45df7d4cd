/*
 * Function object that uses the index fixed at construction to forward its single argument,
 * together with the H_2 owner, to one of four static methods on H_2 or its nested classes.
 */
package androidx.compose.material3.internal;

import kotlin.jvm.functions.Function1;

public final class G_2 implements Function1 {
    // Chooses which call invoke() makes.
    public final int a_5;
    /**
     * Passed as the first argument to every target.
     */
    public final H_2 b_4;

    public G_2(H_2 owner, int i) {
        this.a_5 = i;
        this.b_4 = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a_5) {
            case 0:
                return H_2.db(this.b_4, (androidx.compose.ui.draw.i_2) obj);
            case 1:
                return H_2.c.a.f(this.b_4, (androidx.compose.animation.core.b_2) obj);
            case 2:
                return H_2.c.b.f(this.b_4, (androidx.compose.animation.core.b_2) obj);
            default:
                // Reached by every index other than 0, 1 and 2, not only by 3.
                return H_2.c.c.f(this.b_4, (androidx.compose.animation.core.b_2) obj);
        }
    }
}
