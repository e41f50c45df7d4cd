/*
 * Zero-argument function holding one float. Index 0 returns G3_2.e of that float, and any other
 * index returns G3_2.b of it.
 */
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;

public final class w3_2 implements Function0 {
    // Chooses which call invoke() makes.
    public final int a;
    public final float b;

    public w3_2(float f, int i) {
        this.a = i;
        this.b = f;
    }

    @Override
    public final Object invoke() {
        float result;
        switch (this.a) {
            case 0:
                result = G3_2.e(this.b);
                break;
            default:
                result = G3_2.b(this.b);
                break;
        }
        // Autoboxed to a Float, because invoke returns Object.
        return result;
    }
}
