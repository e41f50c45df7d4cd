/*
 * Captures a long and two loosely typed values and forwards them, with the Composer and the int
 * given to invoke, to d0_2.d, d0_2.o or the internal j0_2.t depending on kind. The types of c and
 * d are checked only by the casts inside invoke, so the constructor accepts any pair.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.g_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class b0_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final long b;
    public final Object c;
    public final g_2 d;

    public b0_2(long value, Object captured, g_2 captured2, int kind) {
        this.a = kind;
        this.b = value;
        this.c = captured;
        this.d = captured2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kinds 0 and 1 need c to be PaddingValues and d a Function3. Any other kind, such as 2,
        // needs a TextStyle and a Function2, or the cast throws ClassCastException when invoked.
        switch (this.a) {
            case 0: {
                PaddingValues contentPadding = (PaddingValues) this.c;
                Function3 content = (Function3) this.d;
                int changed = (Integer) object2;
                return d0_2.d(b, contentPadding, content, (Composer) object, changed);
            }

            case 1: {
                PaddingValues contentPadding = (PaddingValues) this.c;
                Function3 content = (Function3) this.d;
                int changed = (Integer) object2;
                return d0_2.o(b, contentPadding, content, (Composer) object, changed);
            }

            default: {
                TextStyle textStyle = (TextStyle) this.c;
                Function2 content = (Function2) this.d;
                int changed = (Integer) object2;
                return androidx.compose.material3.internal.j0_2.t(b, textStyle, content, (Composer) object, changed);
            }
        }
    }
}
