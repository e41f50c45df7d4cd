/*
 * Implements FailableDoublePredicate by holding two delegate predicates and an int mode. Each test
 * hands both delegates and the value to static helper d when mode is 0, or to e otherwise.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableDoublePredicate;

public final class FailableDoublePredicateCombiner implements FailableDoublePredicate {
    public final int mode;
    public final FailableDoublePredicate first;
    public final FailableDoublePredicate second;

    public FailableDoublePredicateCombiner(
        FailableDoublePredicate first,
        FailableDoublePredicate second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(double value) {
        // Neither delegate is null-checked here; both are passed exactly as they were given to the
        // constructor.
        switch (this.mode) {
            case 0:
                return FailableDoublePredicate.d(this.first, this.second, value);
            default:
                return FailableDoublePredicate.e(this.first, this.second, value);
        }
    }
}
