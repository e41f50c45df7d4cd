/*
 * Implements FailablePredicate without delegates; mode 0 calls static helper c for the value, and
 * any other mode calls b.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailablePredicate;

public final class FailablePredicateSelector implements FailablePredicate {
    public final int mode;

    public FailablePredicateSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object value) {
        // Any nonzero mode, positive or negative, falls to the default branch.
        switch (this.mode) {
            case 0:
                return FailablePredicate.c(value);
            default:
                return FailablePredicate.b(value);
        }
    }
}
