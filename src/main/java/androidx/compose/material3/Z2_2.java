/*
 * Captures two flags, an interaction source, colors and a shape, and forwards them with a Composer
 * and an int to one of five targets chosen by kind. Kinds 0 to 2 go to three j3_2 methods, kind 3
 * goes to s5.k, and every other kind goes to q5.c. Only the default branch passes d with its
 * declared type k_2.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.k_2;
import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class Z2_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;
    public final boolean b;
    public final boolean c;
    public final k_2 d;
    public final o5 e;
    public final Shape f;

    public Z2_2(boolean enabled, boolean checked, k_2 interactionSource, o5 colors, Shape shape, int kind) {
        this.a = kind;
        this.b = enabled;
        this.c = checked;
        this.d = interactionSource;
        this.e = colors;
        this.f = shape;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.a) {
            case 0: {
                // Kinds 0 to 3 downcast d to m_2 before the call, so with one of these kinds d
                // must be an m_2 or invoke throws ClassCastException. The default branch, used by
                // kind 4 or any other value, has no such requirement.
                m_2 interactionSource = (m_2) d;
                int changed = (Integer) object2;
                return j3_2.b(b, c, interactionSource, e, f, (Composer) object, changed);
            }

            case 1: {
                m_2 interactionSource = (m_2) d;
                int changed = (Integer) object2;
                return j3_2.e(b, c, interactionSource, e, f, (Composer) object, changed);
            }

            case 2: {
                m_2 interactionSource = (m_2) d;
                int changed = (Integer) object2;
                return j3_2.f(b, c, interactionSource, e, f, (Composer) object, changed);
            }

            case 3: {
                m_2 interactionSource = (m_2) d;
                int changed = (Integer) object2;
                return s5.k(b, c, interactionSource, e, f, (Composer) object, changed);
            }

            default: {
                int changed = (Integer) object2;
                return q5.c(b, c, d, e, f, (Composer) object, changed);
            }
        }
    }
}
