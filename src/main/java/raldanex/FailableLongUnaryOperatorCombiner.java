/*
 * Implements FailableLongUnaryOperator by pairing two operators with an int mode. Each call hands
 * both operators and the value to static helper c when mode is 0, or to b otherwise, and returns
 * the resulting long.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class FailableLongUnaryOperatorCombiner implements FailableLongUnaryOperator {
    public final int mode;
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    public FailableLongUnaryOperatorCombiner(
        FailableLongUnaryOperator first,
        FailableLongUnaryOperator second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final long applyAsLong(long value) {
        // The mode is final and the operators are not null-checked, so both are passed exactly as
        // they were constructed.
        switch (this.mode) {
            case 0:
                return FailableLongUnaryOperator.c(this.first, this.second, value);
            default:
                return FailableLongUnaryOperator.b(this.first, this.second, value);
        }
    }
}
