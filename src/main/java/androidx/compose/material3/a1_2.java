/*
 * Stateless two-argument dispatcher: the only field is the kind, and invoke uses it to pick one of
 * thirty static calls, casting both arguments to the types that target expects. The targets take
 * three shapes of argument. Some take a Composer with an Integer (b1_2, c1_2, h_2, i_2), some take
 * a G_2 with an Integer (l3_2, w5), and the rest take an o_2 paired with a second value, such as a
 * P3_2, c5, R5, f_2 or one of the text types passed to Q_2. The caller must pair the kind with
 * arguments of the matching types.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.saveable.f_2;
import androidx.compose.runtime.saveable.n_2;
import androidx.compose.runtime.saveable.o_2;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.layout.G_2;
import androidx.compose.ui.text.Q_2;
import androidx.compose.ui.text.j0_2;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.r_2;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class a1_2 implements Function2 {
    // Selects the call made by invoke.
    public final int a;

    /**
     * No arguments are captured, so two instances with the same kind behave identically.
     */
    public a1_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts happen on invoke, not on construction. A mismatch, such as a Composer passed
        // with kind 4, which casts to G_2, therefore surfaces as a ClassCastException only when
        // called.
        switch (this.a) {
            case 0:
                return b1_2.a((Composer) object, (Integer) object2);
                
            case 1:
                return b1_2.d((Composer) object, (Integer) object2);
                
            case 2:
                return b1_2.b((Composer) object, (Integer) object2);
                
            case 3:
                return c1_2.a((Composer) object, (Integer) object2);
                
            case 4:
                return l3_2.e((G_2) object, (Integer) object2);
                
            case 5:
                return l3_2.a((G_2) object, (Integer) object2);
                
            case 6:
                return l3_2.c((G_2) object, (Integer) object2);
                
            case 7:
                return l3_2.d((G_2) object, (Integer) object2);
                
            case 8:
                return P3_2.a_2.b((o_2) object, (P3_2) object2);
                
            case 9:
                return c5.a_2.b((o_2) object, (c5) object2);
                
            case 10:
                return w5.a((G_2) object, (Integer) object2);
                
            case 11:
                return w5.c((G_2) object, (Integer) object2);
                
            case 12:
                return w5.b((G_2) object, (Integer) object2);
                
            case 13:
                return w5.d((G_2) object, (Integer) object2);
                
            case 14:
                return R5.a((o_2) object, (R5) object2);
                
            case 15:
                return h_2.b((Composer) object, (Integer) object2);
                
            case 16:
                return h_2.a((Composer) object, (Integer) object2);
                
            case 17:
                return i_2.a((Composer) object, (Integer) object2);
                
            case 18:
                return f_2.f((o_2) object, (f_2) object2);
                
            case 19:
                // This is the only branch that passes the second argument uncast, so any object
                // reaches n_2.a.
                return n_2.a((o_2) object, object2);
                
            case 20:
                // The fully qualified name keeps the text package's f_2 apart from the saveable
                // f_2 imported for case 18.
                return Q_2.n((o_2) object, (androidx.compose.ui.text.f_2) object2);
                
            case 21:
                return Q_2.p((o_2) object, (TextDecoration) object2);
                
            case 22:
                return Q_2.g((o_2) object, (TextGeometricTransform) object2);
                
            case 23:
                return Q_2.e((o_2) object, (TextIndent) object2);
                
            case 24:
                return Q_2.W((o_2) object, (FontWeight) object2);
                
            case 25:
                return Q_2.Y((o_2) object, (r_2.b_2) object2);
                
            case 26:
                return Q_2.Z((o_2) object, (BaselineShift) object2);
                
            case 27:
                return Q_2.g0((o_2) object, (List) object2);
                
            case 28:
                return Q_2.X((o_2) object, (j0_2) object2);
                
            // The default covers kind 29 and any value outside 0 to 28, casting the second
            // argument to Shadow.
            default:
                return Q_2.v((o_2) object, (Shadow) object2);
                
        }
    }
}
