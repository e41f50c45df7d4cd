/*
 * Captures ten argument values so one composable call can be replayed later as a Function2 that
 * receives a Composer and an Integer. Kind 0 casts the stored shape object to Shape and calls
 * h2_2.q. Any other kind casts the same field to n2_2 and calls h2_2.a. Both calls get every other
 * value in the same order.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class e2_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final boolean b;
    public final Function1 c;
    public final Modifier d;
    public final boolean e;
    /**
     * Typed Object because kind 0 reads it as a Shape and other kinds read it as an n2_2; a value
     * of the wrong type for the kind fails with ClassCastException inside invoke.
     */
    public final Object k;
    public final l2_2 f;
    public final BorderStroke g;
    public final m_2 h;
    public final Function2 i;
    public final int j;

    /**
     * kind is the last parameter, after flags, while the shape argument is declared Object so that
     * either accepted type fits.
     */
    public e2_2(boolean enabled, Function1 onClick, Modifier modifier, boolean selected, Object shape, l2_2 colors, BorderStroke border, m_2 interactionSource, Function2 content, int flags, int kind) {
        this.a = kind;
        this.b = enabled;
        this.c = onClick;
        this.d = modifier;
        this.e = selected;
        this.k = shape;
        this.f = colors;
        this.g = border;
        this.h = interactionSource;
        this.i = content;
        this.j = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return h2_2.q(this.b, this.c, this.d, this.e, (Shape)this.k, this.f, this.g, this.h, this.i, this.j, (Composer)first, (Integer)second);
            }
        }
        return h2_2.a(this.b, this.c, this.d, this.e, (n2_2)this.k, this.f, this.g, this.h, this.i, this.j, (Composer)first, (Integer)second);
    }
}
