/*
 * Captures ten values for one of three h2_2 calls and replays them as a Function2 taking a
 * Composer and an Integer. Kind 0 calls h2_2.E, kind 1 calls h2_2.D and any other kind calls
 * h2_2.e. All three get the same argument order and no stored field is cast, so only the target
 * changes with the kind.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g2_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final boolean b;
    public final Function1 c;
    public final n2_2 d;
    public final Modifier e;
    public final boolean f;
    public final l2_2 g;
    public final m_2 h;
    public final Function2 i;
    public final int j;
    public final int k;

    /**
     * config comes third, between onClick and modifier, and is forwarded in that position to every
     * target; kind is the final parameter, after the two flag ints.
     */
    public g2_2(boolean enabled, Function1 onClick, n2_2 config, Modifier modifier, boolean selected, l2_2 colors, m_2 interactionSource, Function2 content, int flags, int flags2, int kind) {
        this.a = kind;
        this.b = enabled;
        this.c = onClick;
        this.d = config;
        this.e = modifier;
        this.f = selected;
        this.g = colors;
        this.h = interactionSource;
        this.i = content;
        this.j = flags;
        this.k = flags2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return h2_2.E(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (Composer)first, (Integer)second);
            }
            case 1: {
                return h2_2.D(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (Composer)first, (Integer)second);
            }
        }
        return h2_2.e(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (Composer)first, (Integer)second);
    }
}
