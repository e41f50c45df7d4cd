/*
 * Implements FailableDoublePredicate without delegates. A mode of 0 calls static helper b, and
 * every other mode calls a.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableDoublePredicate;

public final class FailableDoublePredicateSelector implements FailableDoublePredicate {
    public final int mode;

    public FailableDoublePredicateSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(double value) {
        // Any nonzero mode, whether positive or negative, falls to the default branch.
        switch (this.mode) {
            case 0:
                return FailableDoublePredicate.b(value);
            default:
                return FailableDoublePredicate.a(value);
        }
    }
}
