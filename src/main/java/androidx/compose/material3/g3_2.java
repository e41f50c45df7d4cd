/*
 * Captures twenty-seven values and replays them as a Function2 taking a Composer and an Integer.
 * They are the text value and change callback, a modifier, enabled and read-only flags, a text
 * style, seven slot lambdas, a single-line flag, a visual transformation, keyboard options and
 * actions, a focused flag, line limits, an interaction source, a shape, colors and four int flags.
 * Kind 0 calls j3_2.h and any other kind calls s5.b. Both receive every field in declaration
 * order, then the two call arguments, so only the target changes with the kind.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.foundation.text.D0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g3_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final androidx.compose.ui.text.input.S_2 b;
    public final Function1 c;
    public final Modifier d;
    public final boolean e;
    public final boolean f;
    public final TextStyle g;
    public final Function2 h;
    public final Function2 i;
    public final Function2 j;
    public final Function2 k;
    public final Function2 l;
    public final Function2 m;
    public final Function2 n;
    public final boolean o;
    public final androidx.compose.ui.text.input.d0_2 p;
    public final androidx.compose.foundation.text.E0_2 q;
    public final D0_2 r;
    public final boolean t;
    public final int v;
    public final int w;
    public final m_2 x;
    public final Shape y;
    public final o5 z;
    /**
     * R, T, X and Y are kept in the order received and forwarded unchanged; nothing here reads or
     * combines their bits.
     */
    public final int R;
    public final int T;
    public final int X;
    public final int Y;

    /**
     * kind is the final parameter, after the four flag ints. The slot lambdas are taken in the
     * order leading, trailing, label, placeholder, supporting, prefix, suffix and stored in h
     * through n.
     */
    public g3_2(androidx.compose.ui.text.input.S_2 value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 leadingSlot, Function2 trailingSlot, Function2 labelSlot, Function2 placeholderSlot, Function2 supportingSlot, Function2 prefixSlot, Function2 suffixSlot, boolean singleLine, androidx.compose.ui.text.input.d0_2 visualTransformation, androidx.compose.foundation.text.E0_2 keyboardOptions, D0_2 keyboardActions, boolean focused, int minLines, int maxLines, m_2 interactionSource, Shape shape, o5 colors, int flags, int flags2, int flags3, int flags4, int kind) {
        this.a = kind;
        this.b = value;
        this.c = onValueChange;
        this.d = modifier;
        this.e = enabled;
        this.f = readOnly;
        this.g = textStyle;
        this.h = leadingSlot;
        this.i = trailingSlot;
        this.j = labelSlot;
        this.k = placeholderSlot;
        this.l = supportingSlot;
        this.m = prefixSlot;
        this.n = suffixSlot;
        this.o = singleLine;
        this.p = visualTransformation;
        this.q = keyboardOptions;
        this.r = keyboardActions;
        this.t = focused;
        // minLines and maxLines are stored without any check that they are positive or ordered, so
        // invalid limits reach the target unchanged.
        this.v = minLines;
        this.w = maxLines;
        this.x = interactionSource;
        this.y = shape;
        this.z = colors;
        this.R = flags;
        this.T = flags2;
        this.X = flags3;
        this.Y = flags4;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return j3_2.h(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.t, this.v, this.w, this.x, this.y, this.z, this.R, this.T, this.X, this.Y, (Composer)first, (Integer)second);
            }
        }
        return s5.b(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.t, this.v, this.w, this.x, this.y, this.z, this.R, this.T, this.X, this.Y, (Composer)first, (Integer)second);
    }
}
