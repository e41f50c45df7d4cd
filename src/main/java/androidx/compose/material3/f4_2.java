/*
 * Captures a scope object, an enabled flag, an action, a shape, a modifier, a selected flag,
 * colors, a border, padding, an interaction source, two slot lambdas and three int flags. It
 * replays them as a Function2 taking a Composer and an Integer. Kind 0 casts the scope to s4_2 and
 * the action to Function0 and calls k4_2.a. Any other kind casts them to O2_2 and Function1 and
 * calls k4_2.m. Both targets receive the values in the same order.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.m_2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f4_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    /**
     * Declared as RowScope but cast to s4_2 or O2_2 by kind in invoke, so the value passed must be
     * an instance of the type its kind expects, or invoke throws ClassCastException.
     */
    public final RowScope o;
    public final boolean b;
    /**
     * Held as Function so one field can carry a zero-argument or a one-argument action, and the
     * kind decides which cast invoke applies.
     */
    public final Function p;
    public final Shape c;
    public final Modifier d;
    public final boolean e;
    public final b4_2 f;
    public final BorderStroke g;
    public final PaddingValues h;
    public final m_2 i;
    public final Function2 j;
    public final Function2 k;
    public final int l;
    public final int m;
    public final int n;

    /**
     * kind is the last parameter, after the three flag ints, and the scope comes first so it is
     * forwarded as the first argument to either target.
     */
    public f4_2(RowScope scope, boolean enabled, Function action, Shape shape, Modifier modifier, boolean selected, b4_2 colors, BorderStroke border, PaddingValues padding, m_2 interactionSource, Function2 leadingSlot, Function2 trailingSlot, int flags, int flags2, int flags3, int kind) {
        this.a = kind;
        this.o = scope;
        this.b = enabled;
        this.p = action;
        this.c = shape;
        this.d = modifier;
        this.e = selected;
        this.f = colors;
        this.g = border;
        this.h = padding;
        this.i = interactionSource;
        this.j = leadingSlot;
        this.k = trailingSlot;
        this.l = flags;
        this.m = flags2;
        this.n = flags3;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return k4_2.a((s4_2)this.o, this.b, (Function0)this.p, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, (Composer)first, (Integer)second);
            }
        }
        return k4_2.m((O2_2)this.o, this.b, (Function1)this.p, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, (Composer)first, (Integer)second);
    }
}
