/*
 * Wraps a call that takes one object and one int as a no-argument function. A selector chooses
 * which call gets the stored target and index. The stored target is a plain Object, so it is cast
 * only inside invoke(), and a target of the wrong type fails there with ClassCastException rather
 * than at construction.
 */
package app.garnomex;

import android.content.Context;

import androidx.compose.foundation.text.input.internal.H0_2;
import androidx.compose.foundation.text.selection.D_2;
import androidx.compose.foundation.text.selection.K_2;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

import garnomex.component.MutableIntSlotHelper;

public final class ContextIndexFunction0 implements Function0 {
    public final int selector;

    public final Object target;

    public final int index;

    /**
     * This constructor always sets selector 3, so invoke() passes the index and the int state to
     * MutableIntSlotHelper.update.
     */
    public ContextIndexFunction0(int i, MutableIntState mutableIntState) {
        this.selector = 3;
        this.index = i;
        this.target = mutableIntState;
    }

    /**
     * The argument order is target, index, selector. For example, GarnoMex builds (context, i, 0),
     * so invoke() calls GarnoMex.startSlot(context, i).
     */
    public ContextIndexFunction0(Object obj, int i, int i2) {
        this.selector = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Selector 0 needs a Context target, as built by GarnoMex.
                return GarnoMex.startSlot((Context) this.target, this.index);
            case 1:
                return H0_2.Za((H0_2) this.target, this.index);
            case 2:
                return K_2.a((D_2) this.target, this.index);
            // Selector 3 and every selector not listed above reach this branch and expect a
            // MutableIntState target.
            default:
                {
                    MutableIntState mutableIntState = (MutableIntState) this.target;
                    return MutableIntSlotHelper.update(this.index, mutableIntState);
                }
        }
    }
}
