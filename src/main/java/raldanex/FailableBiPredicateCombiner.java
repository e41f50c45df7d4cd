/*
 * Implements FailableBiPredicate by holding two other predicates and an int mode fixed at
 * construction. Each test passes both predicates and both arguments to a static helper of the
 * interface: d when mode is 0, and e for any other value.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateCombiner implements FailableBiPredicate {
    public final int mode;
    public final FailableBiPredicate first;
    public final FailableBiPredicate second;

    public FailableBiPredicateCombiner(
        FailableBiPredicate first,
        FailableBiPredicate second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object t, Object u) {
        // Since mode is final, each instance always takes the same branch; for example, both 1 and
        // -3 go to the default branch.
        switch (this.mode) {
            case 0:
                return FailableBiPredicate.d(this.first, this.second, t, u);
            default:
                return FailableBiPredicate.e(this.first, this.second, t, u);
        }
    }
}
