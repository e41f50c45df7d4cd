/*
 * A Function1 over an H_2 argument that passes the stored string and that argument to h1_2.b for
 * kind 0, IconKt.a for kind 1, Y4.k for kind 2 and Y4.d for any other kind.
 */
package androidx.compose.material3;

import androidx.compose.ui.semantics.H_2;

import kotlin.jvm.functions.Function1;

public final class f1_2 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final String b;

    public f1_2(String text, int kind) {
        this.a = kind;
        this.b = text;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.a) {
            case 0: {
                return h1_2.b(this.b, (H_2)argument);
            }
            case 1: {
                return IconKt.a(this.b, (H_2)argument);
            }
            case 2: {
                return Y4.k(this.b, (H_2)argument);
            }
        }
        return Y4.d(this.b, (H_2)argument);
    }
}
