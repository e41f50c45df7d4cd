/*
 * A Function0 that passes the stored f0_2 to f0_2.b for kind 0 and to f0_2.a for every other kind,
 * and returns that call's result.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class e0_2 implements Function0 {
    public final f0_2 b;
    // Selects which of the merged lambda bodies runs.
    public final int a;

    public e0_2(f0_2 target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                return f0_2.b(this.b);
            }
        }
        return f0_2.a(this.b);
    }
}
