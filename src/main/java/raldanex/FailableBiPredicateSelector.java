/*
 * Implements FailableBiPredicate with no delegates; the mode fixed at construction selects static
 * helper a for 0 and c for any other value.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateSelector implements FailableBiPredicate {
    public final int mode;

    public FailableBiPredicateSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object t, Object u) {
        // The mode check runs on every call, but its outcome never changes for a given instance.
        switch (this.mode) {
            case 0:
                return FailableBiPredicate.a(t, u);
            default:
                return FailableBiPredicate.c(t, u);
        }
    }
}
