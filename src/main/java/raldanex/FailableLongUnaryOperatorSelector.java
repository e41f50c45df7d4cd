/*
 * Implements FailableLongUnaryOperator without delegates; mode 0 returns static helper d's result,
 * and any other mode returns a's.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class FailableLongUnaryOperatorSelector implements FailableLongUnaryOperator {
    public final int mode;

    public FailableLongUnaryOperatorSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final long applyAsLong(long value) {
        // Only an exact 0 selects d; for example, a mode of 3 always reaches a.
        switch (this.mode) {
            case 0:
                return FailableLongUnaryOperator.d(value);
            default:
                return FailableLongUnaryOperator.a(value);
        }
    }
}
