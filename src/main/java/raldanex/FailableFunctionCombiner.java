/*
 * Implements FailableFunction by holding two functions and an int mode. Each apply forwards both
 * functions and the value to static helper c when mode is 0, or to b otherwise, and returns what
 * the helper returns.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableFunction;

public final class FailableFunctionCombiner implements FailableFunction {
    public final int mode;
    public final FailableFunction first;
    public final FailableFunction second;

    public FailableFunctionCombiner(
        FailableFunction first,
        FailableFunction second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object value) {
        // The branch depends only on the final mode; first and second are passed unchecked.
        switch (this.mode) {
            case 0:
                return FailableFunction.c(this.first, this.second, value);
            default:
                return FailableFunction.b(this.first, this.second, value);
        }
    }
}
