/*
 * Holds the settings for one composable call: the text value, enabled and read-only flags, a
 * visual transformation, an interaction source, a single-line flag, seven slot lambdas, colors and
 * shape. It replays them as a Function3 taking a Function2, a Composer and an Integer. The
 * constructor used fixes the kind. The overload ending in colors then shape sets 0 and sends
 * invoke to j3_2.j, and the one ending in shape then colors sets 1 and sends it to s5.a. Both
 * targets get the fields in the same order.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class e3_2 implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final String b;
    public final boolean c;
    public final boolean d;
    public final androidx.compose.ui.text.input.d0_2 e;
    public final m_2 f;
    public final boolean g;
    public final Function2 h;
    public final Function2 i;
    public final Function2 j;
    public final Function2 k;
    public final Function2 l;
    public final Function2 m;
    public final Function2 n;
    /**
     * The two constructors assign p and o in opposite source order, but each value lands in the
     * same field, so invoke sees the same data either way.
     */
    public final o5 p;
    public final Shape o;

    /**
     * Java overload resolution on the last two parameter types (o5, then Shape) selects this
     * constructor and so kind 0; passing shape before colors selects the other one instead.
     */
    public e3_2(String value, boolean enabled, boolean readOnly, androidx.compose.ui.text.input.d0_2 visualTransformation, m_2 interactionSource, boolean singleLine, Function2 leadingSlot, Function2 trailingSlot, Function2 labelSlot, Function2 placeholderSlot, Function2 supportingSlot, Function2 prefixSlot, Function2 suffixSlot, o5 colors, Shape shape) {
        this.a = 0;
        this.b = value;
        this.c = enabled;
        this.d = readOnly;
        this.e = visualTransformation;
        this.f = interactionSource;
        this.g = singleLine;
        this.h = leadingSlot;
        this.i = trailingSlot;
        this.j = labelSlot;
        this.k = placeholderSlot;
        this.l = supportingSlot;
        this.m = prefixSlot;
        this.n = suffixSlot;
        this.p = colors;
        this.o = shape;
    }

    /**
     * Shape comes before colors, which gives this constructor a signature distinct from the first;
     * it stores the same fields and differs only by setting kind 1.
     */
    public e3_2(String value, boolean enabled, boolean readOnly, androidx.compose.ui.text.input.d0_2 visualTransformation, m_2 interactionSource, boolean singleLine, Function2 leadingSlot, Function2 trailingSlot, Function2 labelSlot, Function2 placeholderSlot, Function2 supportingSlot, Function2 prefixSlot, Function2 suffixSlot, Shape shape, o5 colors) {
        this.a = 1;
        this.b = value;
        this.c = enabled;
        this.d = readOnly;
        this.e = visualTransformation;
        this.f = interactionSource;
        this.g = singleLine;
        this.h = leadingSlot;
        this.i = trailingSlot;
        this.j = labelSlot;
        this.k = placeholderSlot;
        this.l = supportingSlot;
        this.m = prefixSlot;
        this.n = suffixSlot;
        this.o = shape;
        this.p = colors;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.a) {
            case 0: {
                return j3_2.j(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.p, this.o, (Function2)first, (Composer)second, (Integer)third);
            }
        }
        return s5.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.p, this.o, (Function2)first, (Composer)second, (Integer)third);
    }
}
