/*
 * Bundles two stored objects, a float and two ints into a Function2 that takes a Composer and an
 * Integer. Kinds 0 and 1 treat b as a Modifier and d as a Function3 and call k4_2.l or k4_2.n. Any
 * other kind treats b as an ImageVector and d as a String and calls PosIconKt.iconWithFlags.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import component.PosIconKt;

public final class e4_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    /**
     * Declared Object because its real type depends on the kind: a Modifier for kinds 0 and 1, an
     * ImageVector otherwise. d likewise holds a Function3 or a String.
     */
    public final Object b;
    public final float c;
    public final Object d;
    public final int e;
    public final int f;

    public e4_2(Object modifier, float size, Object tint, int flags, int flags2, int kind) {
        this.a = kind;
        this.b = modifier;
        this.c = size;
        this.d = tint;
        this.e = flags;
        this.f = flags2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return k4_2.l((Modifier)this.b, this.c, (Function3)this.d, this.e, this.f, (Composer)first, (Integer)second);
            }
            case 1: {
                return k4_2.n((Modifier)this.b, this.c, (Function3)this.d, this.e, this.f, (Composer)first, (Integer)second);
            }
        }
        return PosIconKt.iconWithFlags((ImageVector)this.b, this.c, (String)this.d, this.e, this.f, (Composer)first, (Integer)second);
    }
}
