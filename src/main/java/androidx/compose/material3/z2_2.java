/*
 * Composable lambda that captures a ColorScheme, an L2_2, a p4_2, a Typography, a content function
 * and two ints. It passes them unchanged to A2_2.d for index 0, or to A2_2.b for any other index,
 * followed by the Composer and int from the runtime.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class z2_2 implements Function2 {
    // Chooses which call invoke() makes.
    public final int a;
    public final ColorScheme b;
    public final L2_2 c;
    public final p4_2 d;
    public final Typography e;
    public final Function2 f;
    public final int g;
    public final int h;

    public z2_2(ColorScheme colors, L2_2 dialog, p4_2 shapes, Typography typography, Function2 content, int i, int i2, int i3) {
        // The index is the last constructor argument, but it is stored first.
        this.a = i3;
        this.b = colors;
        this.c = dialog;
        this.d = shapes;
        this.e = typography;
        this.f = content;
        this.g = i;
        this.h = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer p1 = (Composer) obj;
                int intValue = (Integer) obj2;
                return A2_2.d(this.b, this.c, this.d, this.e, this.f, this.g, this.h, p1, intValue);
            default:
                Composer p12 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return A2_2.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, p12, intValue2);
        }
    }
}
