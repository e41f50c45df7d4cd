/*
 * Implements FailableIntPredicate without delegates; mode 0 calls static helper e and any other
 * mode calls b, each with the tested int.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailableIntPredicateSelector implements FailableIntPredicate {
    public final int mode;

    public FailableIntPredicateSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(int value) {
        // Only a mode of exactly 0 reaches the first branch.
        switch (this.mode) {
            case 0:
                return FailableIntPredicate.e(value);
            default:
                return FailableIntPredicate.b(value);
        }
    }
}
