/*
 * Implements FailableFunction without delegates. Mode 0 returns static helper d's result for the
 * value, and every other mode returns a's.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionSelector implements FailableFunction {
    public final int mode;

    public FailableFunctionSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        // The mode is tested against 0 alone, so any nonzero value takes the default branch.
        switch (this.mode) {
            case 0:
                return FailableFunction.d(value);
            default:
                return FailableFunction.a(value);
        }
    }
}
