/*
 * Implements FailableLongPredicate without delegates; mode 0 calls static helper c for the value,
 * and every other mode calls d.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableLongPredicate;

public final class FailableLongPredicateSelector implements FailableLongPredicate {
    public final int mode;

    public FailableLongPredicateSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(long value) {
        // The mode is compared only with 0, so all nonzero values share the default branch.
        switch (this.mode) {
            case 0:
                return FailableLongPredicate.c(value);
            default:
                return FailableLongPredicate.d(value);
        }
    }
}
