/*
 * Captures a modifier, two long values, two k_2 objects, four floats and two ints. It hands all of
 * them to b6.e when kind is 0, or to b6.j for any other kind, appending the Composer and the int
 * given to invoke.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.k_2;

import kotlin.jvm.functions.Function2;

public final class Z5 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final Modifier b;
    public final long c;
    public final long d;
    public final k_2 e;
    public final k_2 f;
    public final float g;
    public final float h;
    public final float i;
    public final float j;
    public final int k;
    /**
     * k and l are passed through just before the Composer; invoke does not inspect them.
     */
    public final int l;

    public Z5(Modifier modifier, long startColor, long endColor, k_2 firstPainter, k_2 secondPainter, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, int changedBits, int changedBits2, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = startColor;
        this.d = endColor;
        this.e = firstPainter;
        this.f = secondPainter;
        this.g = paddingStart;
        this.h = paddingTop;
        this.i = paddingEnd;
        this.j = paddingBottom;
        this.k = changedBits;
        this.l = changedBits2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only 0 is tested, so kinds 1, 2 or -1 all call b6.j; the eleven captured values keep the
        // same order in both calls.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return b6.e(b, c, d, e, f, g, h, i, j, k, l, composer, changed);
            }

            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                return b6.j(b, c, d, e, f, g, h, i, j, k, l, composer, changed);
            }
        }
    }
}
