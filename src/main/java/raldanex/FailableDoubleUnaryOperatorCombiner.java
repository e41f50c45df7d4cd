/*
 * Implements FailableDoubleUnaryOperator by pairing two operators with an int mode. Each call
 * passes both operators and the value to static helper b when mode is 0, and to c otherwise, then
 * returns that helper's result.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleUnaryOperatorCombiner implements FailableDoubleUnaryOperator {
    public final int mode;
    public final FailableDoubleUnaryOperator first;
    public final FailableDoubleUnaryOperator second;

    public FailableDoubleUnaryOperatorCombiner(
        FailableDoubleUnaryOperator first,
        FailableDoubleUnaryOperator second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final double applyAsDouble(double value) {
        // Because the mode is final, the branch is fixed per instance; for example, mode 2 always
        // reaches c.
        switch (this.mode) {
            case 0:
                return FailableDoubleUnaryOperator.b(this.first, this.second, value);
            default:
                return FailableDoubleUnaryOperator.c(this.first, this.second, value);
        }
    }
}
