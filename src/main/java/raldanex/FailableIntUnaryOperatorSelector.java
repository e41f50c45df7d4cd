/*
 * Implements FailableIntUnaryOperator without delegates; mode 0 returns static helper d's result,
 * and any other mode returns c's.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class FailableIntUnaryOperatorSelector implements FailableIntUnaryOperator {
    public final int mode;

    public FailableIntUnaryOperatorSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final int applyAsInt(int value) {
        // Only an exact 0 selects d; for example, modes 1 and -1 both select c.
        switch (this.mode) {
            case 0:
                return FailableIntUnaryOperator.d(value);
            default:
                return FailableIntUnaryOperator.c(value);
        }
    }
}
