/*
 * Implements FailableDoubleUnaryOperator without delegates; mode 0 returns static helper a's
 * result for the value, and any other mode returns d's.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleUnaryOperatorSelector implements FailableDoubleUnaryOperator {
    public final int mode;

    public FailableDoubleUnaryOperatorSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final double applyAsDouble(double value) {
        // The mode is compared only with 0, so values such as 1 and 7 behave the same.
        switch (this.mode) {
            case 0:
                return FailableDoubleUnaryOperator.a(value);
            default:
                return FailableDoubleUnaryOperator.d(value);
        }
    }
}
