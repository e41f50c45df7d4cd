/*
 * Composable lambda bound to a J4_2 owner, whose Object field h holds a value whose type depends
 * on the index. Index 0 casts h to P3_2 and calls J4_2.f. Any other index casts it to a5 and calls
 * J4_2.e. Both calls also get the modifier, colors, enabled flag, two ints, the Composer and an
 * int.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class y4_2 implements Function2 {
    // Chooses which call invoke() makes.
    public final int a;
    public final J4_2 b;
    public final Object h;
    public final Modifier c;
    public final w4_2 d;
    public final boolean e;
    public final int f;
    public final int g;

    public y4_2(J4_2 owner, Object obj, Modifier modifier, w4_2 colors, boolean enabled, int i, int i2, int i3) {
        this.a = i3;
        this.b = owner;
        this.h = obj;
        this.c = modifier;
        this.d = colors;
        this.e = enabled;
        this.f = i;
        this.g = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // h must match the index; a non-null value of the other type throws
                // ClassCastException.
                P3_2 sliderRange = (P3_2) this.h;
                Composer p12 = (Composer) obj;
                int intValue = (Integer) obj2;
                return J4_2.f(this.b, sliderRange, this.c, this.d, this.e, this.f, this.g, p12, intValue);
            default:
                a5 rangeValue = (a5) this.h;
                Composer p13 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return J4_2.e(this.b, rangeValue, this.c, this.d, this.e, this.f, this.g, p13, intValue2);
        }
    }
}
