/*
 * Modifier node that adds semantics by running a stored block in m1, with a flag that can hold
 * that block back. sa sets the flag, runs the block once on the semantics object it is given, and
 * calls T0_2.d on the node. ta clears the flag and calls T0_2.d again. Between an sa and the next
 * ta, m1 skips the block.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.S0_2;
import androidx.compose.ui.node.T0_2;
import androidx.compose.ui.node.a1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class S_2 extends Modifier.a_2 implements a1_2, S0_2 {
    public static final int t = 8;
    private Function1<? super androidx.compose.ui.semantics.H_2, Unit> p;
    // While set, m1 does not run the block.
    private boolean q;
    /**
     * b0 returns this same U_2.a object for every instance.
     */
    private final Object r = U_2.a;

    public S_2(Function1<? super androidx.compose.ui.semantics.H_2, Unit> action) {
        this.p = action;
    }

    @Override
    public Object b0() {
        return this.r;
    }

    @Override
    public void m1(androidx.compose.ui.semantics.H_2 semantics) {
        if (!this.q) {
            this.p.invoke(semantics);
        }
    }

    @Override
    public boolean m9() {
        return true;
    }

    public final Function1<androidx.compose.ui.semantics.H_2, Unit> ra() {
        return (Function1<androidx.compose.ui.semantics.H_2, Unit>) this.p;
    }

    /**
     * Replaces the block without calling T0_2.d.
     */
    public final void ua(Function1<? super androidx.compose.ui.semantics.H_2, Unit> function1) {
        this.p = function1;
    }

    public final void sa(androidx.compose.ui.semantics.H_2 semantics) {
        // The flag is set before the block runs, and m1 keeps skipping the block until ta clears
        // it.
        this.q = true;
        this.p.invoke(semantics);
        T0_2.d(this);
    }

    public final void ta() {
        this.q = false;
        T0_2.d(this);
    }
}
