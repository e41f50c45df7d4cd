/*
 * Stateless function object that sends one argument to one of thirty static functions, selected by
 * the index a. The targets are spread across text, semantics, lifecycle, runtime, saveable and
 * snapshot code. Each case casts the argument to the type its target expects, so giving the wrong
 * type for an index throws ClassCastException. Cases 15, 16 and 20 upward pass the argument on as
 * a plain Object.
 */
package androidx.compose.material3;

import androidx.compose.material3.internal.m_2;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.s_2;
import androidx.compose.runtime.saveable.f_2;
import androidx.compose.ui.semantics.H_2;
import androidx.compose.ui.text.e_2;
import androidx.lifecycle.Lifecycle;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class x5 implements Function1 {
    // Chooses which call invoke() makes.
    public final int a;

    /**
     * Captures nothing besides the index, so one instance per index can serve every call.
     */
    public x5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // Indices 0 to 4 each pass a text e0_2 to a different TextKt function.
                return TextKt.c((androidx.compose.ui.text.e0_2) obj);
            case 1:
                return TextKt.b((androidx.compose.ui.text.e0_2) obj);
            case 2:
                return TextKt.j((androidx.compose.ui.text.e0_2) obj);
            case 3:
                return TextKt.i((androidx.compose.ui.text.e0_2) obj);
            case 4:
                return TextKt.m((androidx.compose.ui.text.e0_2) obj);
            case 5:
                // Index 5 expects a List and index 6 a Float.
                return R5.c((List) obj);
            case 6:
                return X5.a((Float) obj);
            case 7:
                return androidx.compose.material3.internal.b_2.d((Lifecycle.a_2) obj);
            case 8:
                // Indices 8 and 9 call two different d_2 functions on the same semantics type.
                return androidx.compose.material3.internal.d_2.e((H_2) obj);
            case 9:
                return androidx.compose.material3.internal.d_2.a((H_2) obj);
            case 10:
                return androidx.compose.material3.internal.l_2.a((H_2) obj);
            case 11:
                return m_2.sa((androidx.compose.ui.node.a1_2) obj);
            case 12:
                return CompositionLocalKt.b((s_2) obj);
            case 13:
                return androidx.compose.runtime.z0_2.b((androidx.compose.runtime.z0_2.a_2) obj);
            case 14:
                return f_2.a((Map) obj);
            case 15:
                return androidx.compose.runtime.saveable.n_2.b(obj);
            case 16:
                return androidx.compose.runtime.snapshots.a_2.k0(obj);
            case 17:
                return androidx.compose.runtime.snapshots.q_2.a((androidx.compose.runtime.snapshots.o_2) obj);
            case 18:
                return androidx.compose.ui.text.h_2.e((e_2) obj);
            case 19:
                return androidx.compose.ui.text.x_2.a((androidx.compose.ui.text.A_2) obj);
            case 20:
                // Indices 20 to 28 send the untyped argument to nine different Q_2 functions.
                return androidx.compose.ui.text.Q_2.x(obj);
            case 21:
                return androidx.compose.ui.text.Q_2.k(obj);
            case 22:
                return androidx.compose.ui.text.Q_2.G(obj);
            case 23:
                return androidx.compose.ui.text.Q_2.j0(obj);
            case 24:
                return androidx.compose.ui.text.Q_2.D(obj);
            case 25:
                return androidx.compose.ui.text.Q_2.B(obj);
            case 26:
                return androidx.compose.ui.text.Q_2.c0(obj);
            case 27:
                return androidx.compose.ui.text.Q_2.w(obj);
            case 28:
                return androidx.compose.ui.text.Q_2.L(obj);
            default:
                // Every index from 29 up, and any negative index, reaches Q_2.h.
                return androidx.compose.ui.text.Q_2.h(obj);
        }
    }
}
