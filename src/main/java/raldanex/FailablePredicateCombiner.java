/*
 * Implements FailablePredicate by holding two delegate predicates and an int mode. Each test
 * passes both delegates and the value to static helper d when mode is 0, or to a for any other
 * mode.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailablePredicate;

public final class FailablePredicateCombiner implements FailablePredicate {
    public final int mode;
    public final FailablePredicate first;
    public final FailablePredicate second;

    public FailablePredicateCombiner(
        FailablePredicate first,
        FailablePredicate second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object value) {
        // Because mode is final, the helper an instance uses never changes after construction.
        switch (this.mode) {
            case 0:
                return FailablePredicate.d(this.first, this.second, value);
            default:
                return FailablePredicate.a(this.first, this.second, value);
        }
    }
}
