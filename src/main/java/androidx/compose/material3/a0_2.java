/*
 * Captures padding values and a three-argument function and passes them, with the Composer and int
 * given to invoke, to d0_2.k when kind is 0 or to d0_2.g for any other kind.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class a0_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final PaddingValues b;
    public final Function3 c;

    public a0_2(PaddingValues contentPadding, Function3 content, int kind) {
        this.a = kind;
        this.b = contentPadding;
        this.c = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Unlike Y_2 and Z_2, no extra int fields are captured here, so each target receives just
        // four arguments.
        switch (this.a) {
            case 0: {
                int changed = (Integer) object2;
                return d0_2.k(b, c, (Composer) object, changed);
            }

            default: {
                int changed = (Integer) object2;
                return d0_2.g(b, c, (Composer) object, changed);
            }
        }
    }
}
