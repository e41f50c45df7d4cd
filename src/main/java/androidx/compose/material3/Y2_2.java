/*
 * Captures every argument of a composable call so it can run later as a Function2 of a Composer
 * and a changed-flags Integer. The constructor copies its 28 arguments into fields, and the last
 * one, kind, is stored in a. invoke() then forwards the same 27 stored values in the same order,
 * plus the composer and changed flags, to j3_2.l when a is 0 and to s5.e for any other value.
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

public final class Y2_2 implements Function2 {
    /**
     * Taken from the last constructor argument, not the first. Only 0 is tested, so any other
     * value selects s5.e.
     */
    public final int a;
    public final boolean t;
    public final boolean o;
    public final boolean f;
    public final boolean e;
    public final Shape y;
    public final String b;
    public final androidx.compose.ui.text.input.d0_2 p;
    public final androidx.compose.foundation.text.E0_2 q;
    public final Modifier d;
    public final m_2 x;
    public final D0_2 r;
    public final Function1 c;
    public final Function2 k;
    public final Function2 j;
    public final Function2 n;
    public final Function2 l;
    public final Function2 m;
    public final TextStyle g;
    public final Function2 h;
    public final Function2 i;
    public final int v;
    public final int w;
    public final o5 z;
    public final int R;
    public final int T;
    public final int X;
    public final int Y;

    public Y2_2(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean singleLine, androidx.compose.ui.text.input.d0_2 keyboardOptions, androidx.compose.foundation.text.E0_2 keyboardActions, D0_2 textOptions, boolean flag, int minLines, int maxLines, m_2 interactionSource, Shape shape, o5 colors, int slotA, int slotB, int slotC, int slotD, int kind) {
        this.a = kind;
        this.b = value;
        this.c = onValueChange;
        this.d = modifier;
        this.e = enabled;
        this.f = readOnly;
        this.g = textStyle;
        this.h = label;
        this.i = placeholder;
        this.j = leadingIcon;
        this.k = trailingIcon;
        this.l = prefix;
        this.m = suffix;
        this.n = supportingText;
        this.o = singleLine;
        this.p = keyboardOptions;
        this.q = keyboardActions;
        this.r = textOptions;
        // The flag parameter is stored in t and forwarded between r and v, so its position in both
        // calls must stay right after textOptions.
        this.t = flag;
        this.v = minLines;
        this.w = maxLines;
        this.x = interactionSource;
        this.y = shape;
        this.z = colors;
        // The four trailing ints go out just before the composer, in R, T, X, Y order, matching
        // slotA to slotD.
        this.R = slotA;
        this.T = slotB;
        this.X = slotC;
        this.Y = slotD;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0: {
                Composer composer = (Composer)composerObject;
                // changedObject is unboxed from Integer, so a null throws NullPointerException
                // before the delegate runs.
                int changed = (Integer)changedObject;
                return j3_2.l(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.t, this.v, this.w, this.x, this.y, this.z, this.R, this.T, this.X, this.Y, composer, changed);
            }
        }
        // Both branches pass identical arguments, so any change to the field list or its order
        // must be made in both calls.
        Composer composer = (Composer)composerObject;
        int changed = (Integer)changedObject;
        return s5.e(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, this.q, this.r, this.t, this.v, this.w, this.x, this.y, this.z, this.R, this.T, this.X, this.Y, composer, changed);
    }
}
