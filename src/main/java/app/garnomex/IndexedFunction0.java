/*
 * Wraps an int-taking call as a no-argument function. The selector picks between releasing a
 * GarnoMex slot and a Compose helper, and invoke() returns that call's result.
 */
package app.garnomex;

import androidx.compose.foundation.K0_2;

import kotlin.jvm.functions.Function0;

public final class IndexedFunction0 implements Function0 {
    public final int selector;

    public final int value;

    /**
     * The value comes first and the selector second, the reverse of the field order. For example,
     * GarnoMex passes (i, 0), which releases slot i.
     */
    public IndexedFunction0(int i, int i2) {
        this.selector = i2;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return GarnoMex.releaseSlotById(this.value);
            // Every selector other than 0 lands here.
            default:
                return K0_2.a(this.value);
        }
    }
}
