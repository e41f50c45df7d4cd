/*
 * Wraps one of five static calls as a Kotlin two-argument function, so a long and one captured
 * object can be held until a Composer and an integer arrive. The constructor only stores the
 * selector, the long and the object. invoke casts its two arguments and passes all four values to
 * the branch the selector picks, returning that call's result unchanged.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class B0_2 implements Function2 {
    /**
     * Only 0 to 3 pick fixed targets. Every other value, negatives included, falls to the default
     * branch.
     */
    public final int a;
    public final long b;
    /**
     * Cases 0 to 3 cast this to Function2, and the default branch casts it to Modifier. The object
     * must match the selector, or invoke throws ClassCastException.
     */
    public final Object c;

    public B0_2(int kind, long value, Object captured) {
        this.a = kind;
        this.b = value;
        this.c = captured;
    }

    // a selects which captured composable body runs
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Function2 content = (Function2) this.c;
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException on a null second argument and
                // ClassCastException on a non-Integer one.
                int intValue = (Integer) changedArg;
                return W0_2.l(this.b, content, composer, intValue);
            }
            case 1: {
                Function2 content = (Function2) this.c;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return W0_2.z(this.b, content, composer, intValue);
            }
            case 2: {
                Function2 content = (Function2) this.c;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return androidx.compose.material3.internal.j0_2.e(this.b, content, composer, intValue);
            }
            case 3: {
                Function2 content = (Function2) this.c;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return androidx.compose.material3.internal.j0_2.m(this.b, content, composer, intValue);
            }
            default: {
                Modifier modifier = (Modifier) this.c;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return androidx.compose.foundation.text.c_2.b(this.b, modifier, composer, intValue);
            }
        }
    }
}
