/*
 * Implements FailableIntUnaryOperator by combining two operators under an int mode. Each call
 * sends both operators and the value to static helper b when mode is 0, or to a otherwise, and
 * returns the helper's int.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class FailableIntUnaryOperatorCombiner implements FailableIntUnaryOperator {
    public final int mode;
    public final FailableIntUnaryOperator first;
    public final FailableIntUnaryOperator second;

    public FailableIntUnaryOperatorCombiner(
        FailableIntUnaryOperator first,
        FailableIntUnaryOperator second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final int applyAsInt(int value) {
        // Neither operator is checked for null, and the final mode fixes the branch for the life
        // of the instance.
        switch (this.mode) {
            case 0:
                return FailableIntUnaryOperator.b(this.first, this.second, value);
            default:
                return FailableIntUnaryOperator.a(this.first, this.second, value);
        }
    }
}
