/*
 * Composable lambda that captures ten arguments for one of two I_2 functions, picked by the index
 * a. On invoke it takes the Composer and an int from the runtime and passes them after the
 * captured block, modifier, content, function3, float, insets, colors, shapes and two ints, in
 * that order.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class w_2 implements Function2 {
    // Chooses which call invoke() makes.
    public final int a;
    public final Function2 b;
    public final Modifier c;
    public final Function2 d;
    public final Function3 e;
    public final float f;
    public final WindowInsets g;
    public final L5 h;
    public final Q5 i;
    public final int j;
    /**
     * j and k go through unchanged as the two ints placed after shapes.
     */
    public final int k;

    public w_2(Function2 block, Modifier modifier, Function2 content, Function3 function3, float f, WindowInsets windowInsets, L5 colors, Q5 shapes, int i, int i2, int i3) {
        // The index is the last constructor argument, but it is stored first.
        this.a = i3;
        this.b = block;
        this.c = modifier;
        this.d = content;
        this.e = function3;
        this.f = f;
        this.g = windowInsets;
        this.h = colors;
        this.i = shapes;
        this.j = i;
        this.k = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Composer p1 = (Composer) obj;
                // Unboxing obj2 throws NullPointerException if it is null.
                int intValue = (Integer) obj2;
                Function2 function2 = this.b;
                Modifier modifier = this.c;
                Function2 function22 = this.d;
                return I_2.A(function2, modifier, function22, this.e, this.f, this.g, this.h, this.i, this.j, this.k, p1, intValue);
            // Any nonzero index calls C with exactly the same arguments A would get.
            default:
                Composer p12 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                Function2 function23 = this.b;
                Modifier modifier2 = this.c;
                Function2 function24 = this.d;
                return I_2.C(function23, modifier2, function24, this.e, this.f, this.g, this.h, this.i, this.j, this.k, p12, intValue2);
        }
    }
}
