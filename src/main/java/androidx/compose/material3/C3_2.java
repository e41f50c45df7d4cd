/*
 * Stores three floats and longs, a Modifier and three ints, and replays them with a Composer and
 * an integer into G3_2.i or G3_2.q. Neither constructor takes a selector: the first fixes 0 and
 * the second fixes 1. They differ only in the order their arguments arrive. invoke passes the
 * fields in one identical order, d, b, c, g, e, f, h, i, whichever constructor built the object.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class C3_2 implements Function2 {
    public final int a;
    public final float d;
    public final Modifier b;
    public final long c;
    public final float g;
    public final long e;
    public final int f;
    public final int h;
    public final int i;

    /**
     * Positional mapping is width to d, modifier to b, color to c, strokeWidth to g, trackColor to
     * e, then steps, flagsA and flagsB to f, h and i.
     */
    public C3_2(float width, Modifier modifier, long color, float strokeWidth, long trackColor, int steps, int flagsA, int flagsB) {
        this.a = 0;
        this.d = width;
        this.b = modifier;
        this.c = color;
        this.g = strokeWidth;
        this.e = trackColor;
        this.f = steps;
        this.h = flagsA;
        this.i = flagsB;
    }

    /**
     * Here the first float argument goes to d and the second to g, although they sit apart in the
     * list. Callers must keep that order.
     */
    public C3_2(Modifier modifier, long color, float width, long trackColor, int steps, float strokeWidth, int flagsA, int flagsB) {
        this.a = 1;
        this.b = modifier;
        this.c = color;
        this.d = width;
        this.e = trackColor;
        this.f = steps;
        this.g = strokeWidth;
        this.h = flagsA;
        this.i = flagsB;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the two constructors write a, always as 0 or 1. The default branch is therefore
        // reached only by objects from the second constructor.
        switch (this.a) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return G3_2.i(this.d, this.b, this.c, this.g, this.e, this.f, this.h, this.i, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return G3_2.q(this.d, this.b, this.c, this.g, this.e, this.f, this.h, this.i, composer, intValue);
            }
        }
    }
}
