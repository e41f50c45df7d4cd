/*
 * Composable lambda whose Object field f holds a Modifier for index 0 and a String for any other
 * index. Index 0 calls G3_2.l and the other indices call Labels.label. Each call gets f, two
 * longs, two ints, the Composer and an int.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import labels.Labels;

public final class z3_2 implements Function2 {
    // Chooses which call invoke() makes.
    public final int a;
    public final Object f;
    public final long b;
    public final long c;
    public final int d;
    public final int e;

    public z3_2(Object obj, long j, long j2, int i, int i2, int i3) {
        this.a = i3;
        this.f = obj;
        this.b = j;
        this.c = j2;
        this.d = i;
        this.e = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Modifier modifier = (Modifier) this.f;
                Composer p1 = (Composer) obj;
                int intValue = (Integer) obj2;
                return G3_2.l(modifier, this.b, this.c, this.d, this.e, p1, intValue);
            default:
                // A non-String f throws ClassCastException here, while a null f passes the cast.
                String text = (String) this.f;
                Composer p12 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return Labels.label(text, this.b, this.c, this.d, this.e, p12, intValue2);
        }
    }
}
