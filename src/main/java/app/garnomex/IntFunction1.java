/*
 * Wraps calls that take a fixed int and one argument as a one-argument function. The fixed int is
 * stored at construction, the value arrives through invoke(value), and the selector picks the call
 * that combines the two, returning its result.
 */
package app.garnomex;

import android.app.ActivityManager;

import androidx.compose.foundation.lazy.grid.U_2;

import kotlin.jvm.functions.Function1;

import garnomex.component.GarnoMexModifiers;

public final class IntFunction1 implements Function1 {
    public final int selector;

    public final int argument;

    public IntFunction1(int i, int i2) {
        this.selector = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                // A process info is checked against the stored slot number.
                return GarnoMex.isProcessSlot(this.argument, (ActivityManager.RunningAppProcessInfo) value);
            case 1:
                return U_2.a(this.argument, (U_2.a_2) value);
            case 2:
                {
                    // Unboxing happens here, so a null value throws NullPointerException and a
                    // non-Integer throws ClassCastException.
                    int intValue = (Integer) value;
                    return GarnoMexModifiers.product(this.argument, intValue);
                }
            default:
                {
                    int intValue = (Integer) value;
                    return GarnoMexModifiers.negatedProduct(this.argument, intValue);
                }
        }
    }
}
