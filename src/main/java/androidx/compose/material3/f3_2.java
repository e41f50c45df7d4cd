/*
 * Captures twenty-three arguments and replays them as a Function2 taking a Composer and an
 * Integer. They are a modifier, a content lambda, an enabled flag, colors, the value and its
 * change callback, read-only and single-line flags, a text style, keyboard options and actions, a
 * focused flag, line limits, a visual transformation, an interaction source, six slot lambdas and
 * a shape. The constructor used decides the kind. The one with content as its second parameter
 * sets 0 and sends invoke to j3_2.d, and the one with content after the interaction source sets 1
 * and sends it to s5.h. Both targets receive the fields in one order, with content right after the
 * modifier.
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

public final class f3_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Modifier b;
    /**
     * Whichever constructor set it, invoke passes this content lambda second, directly after the
     * modifier.
     */
    public final Function2 q;
    public final boolean c;
    public final o5 d;
    public final androidx.compose.ui.text.input.S_2 e;
    public final Function1 f;
    public final boolean g;
    public final boolean h;
    public final TextStyle i;
    public final androidx.compose.foundation.text.E0_2 j;
    public final D0_2 k;
    public final boolean l;
    /**
     * minLines and maxLines are stored as given, with no check here that they are positive or that
     * minimum does not exceed maximum.
     */
    public final int m;
    public final int n;
    public final androidx.compose.ui.text.input.d0_2 o;
    public final m_2 p;
    public final Function2 r;
    public final Function2 t;
    public final Function2 v;
    public final Function2 w;
    public final Function2 x;
    public final Function2 y;
    public final Shape z;

    /**
     * Content is the second parameter, matching the order j3_2.d takes, and choosing this overload
     * sets kind 0.
     */
    public f3_2(Modifier modifier, Function2 content, boolean enabled, o5 colors, androidx.compose.ui.text.input.S_2 value, Function1 onValueChange, boolean readOnly, boolean singleLine, TextStyle textStyle, androidx.compose.foundation.text.E0_2 keyboardOptions, D0_2 keyboardActions, boolean focused, int minLines, int maxLines, androidx.compose.ui.text.input.d0_2 visualTransformation, m_2 interactionSource, Function2 leadingSlot, Function2 trailingSlot, Function2 labelSlot, Function2 placeholderSlot, Function2 supportingSlot, Function2 prefixSlot, Shape shape) {
        this.a = 0;
        this.b = modifier;
        this.q = content;
        this.c = enabled;
        this.d = colors;
        this.e = value;
        this.f = onValueChange;
        this.g = readOnly;
        this.h = singleLine;
        this.i = textStyle;
        this.j = keyboardOptions;
        this.k = keyboardActions;
        this.l = focused;
        this.m = minLines;
        this.n = maxLines;
        this.o = visualTransformation;
        this.p = interactionSource;
        this.r = leadingSlot;
        this.t = trailingSlot;
        this.v = labelSlot;
        this.w = placeholderSlot;
        this.x = supportingSlot;
        this.y = prefixSlot;
        this.z = shape;
    }

    /**
     * Putting content after interactionSource keeps this signature distinct from the first
     * constructor, which uses the same parameter types in a different order; this overload sets
     * kind 1.
     */
    public f3_2(Modifier modifier, boolean enabled, o5 colors, androidx.compose.ui.text.input.S_2 value, Function1 onValueChange, boolean readOnly, boolean singleLine, TextStyle textStyle, androidx.compose.foundation.text.E0_2 keyboardOptions, D0_2 keyboardActions, boolean focused, int minLines, int maxLines, androidx.compose.ui.text.input.d0_2 visualTransformation, m_2 interactionSource, Function2 content, Function2 leadingSlot, Function2 trailingSlot, Function2 labelSlot, Function2 placeholderSlot, Function2 supportingSlot, Function2 prefixSlot, Shape shape) {
        this.a = 1;
        this.b = modifier;
        this.c = enabled;
        this.d = colors;
        this.e = value;
        this.f = onValueChange;
        this.g = readOnly;
        this.h = singleLine;
        this.i = textStyle;
        this.j = keyboardOptions;
        this.k = keyboardActions;
        this.l = focused;
        this.m = minLines;
        this.n = maxLines;
        this.o = visualTransformation;
        this.p = interactionSource;
        this.q = content;
        this.r = leadingSlot;
        this.t = trailingSlot;
        this.v = labelSlot;
        this.w = placeholderSlot;
        this.x = supportingSlot;
        this.y = prefixSlot;
        this.z = shape;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return j3_2.d(this.b, this.q, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.r, this.t, this.v, this.w, this.x, this.y, this.z, (Composer)first, (Integer)second);
            }
        }
        // Any kind other than 0 reaches this call, though the two constructors only ever set 0 or
        // 1.
        return s5.h(this.b, this.q, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.r, this.t, this.v, this.w, this.x, this.y, this.z, (Composer)first, (Integer)second);
    }
}
