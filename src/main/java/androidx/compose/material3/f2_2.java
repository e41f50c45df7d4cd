/*
 * Two constructors set the kind to 0 or 1. They differ in parameter order and in whether the
 * source argument is an l2_2 or a k5. invoke passes the nine captured values, then a Composer and
 * an Integer, to h2_2.y for kind 0 or to n5.b otherwise. The two targets expect content in
 * different positions, so invoke places e after the interaction source for kind 0 and before the
 * checked flag for the other kind.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f2_2 implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final boolean b;
    public final Function1 c;
    public final Modifier d;
    public final Function2 e;
    public final boolean f;
    /**
     * Object-typed so it can hold an l2_2 (kind 0) or a k5 (kind 1); invoke casts it back
     * according to the kind.
     */
    public final Object j;
    public final m_2 g;
    public final int h;
    public final int i;

    /**
     * Parameter order mirrors h2_2.y, with checked and source before content, and this overload
     * always sets kind 0.
     */
    public f2_2(boolean enabled, Function1 onCheckedChange, Modifier modifier, boolean checked, l2_2 source, m_2 interactionSource, Function2 content, int flags, int flags2) {
        this.a = 0;
        this.b = enabled;
        this.c = onCheckedChange;
        this.d = modifier;
        this.f = checked;
        this.j = source;
        this.g = interactionSource;
        this.e = content;
        this.h = flags;
        this.i = flags2;
    }

    /**
     * Parameter order mirrors n5.b, with content before checked and source, and the k5 source type
     * makes this the kind 1 overload.
     */
    public f2_2(boolean enabled, Function1 onCheckedChange, Modifier modifier, Function2 content, boolean checked, k5 source, m_2 interactionSource, int flags, int flags2) {
        this.a = 1;
        this.b = enabled;
        this.c = onCheckedChange;
        this.d = modifier;
        this.e = content;
        this.f = checked;
        this.j = source;
        this.g = interactionSource;
        this.h = flags;
        this.i = flags2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0: {
                return h2_2.y(this.b, this.c, this.d, this.f, (l2_2)this.j, this.g, this.e, this.h, this.i, (Composer)first, (Integer)second);
            }
        }
        return n5.b(this.b, this.c, this.d, this.e, this.f, (k5)this.j, this.g, this.h, this.i, (Composer)first, (Integer)second);
    }
}
