/*
 * Implements FailableIntPredicate by holding two delegate predicates and an int mode fixed at
 * construction. Each test passes both delegates and the value to static helper a when mode is 0,
 * or to d for any other mode.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailableIntPredicateCombiner implements FailableIntPredicate {
    public final int mode;
    public final FailableIntPredicate first;
    public final FailableIntPredicate second;

    public FailableIntPredicateCombiner(
        FailableIntPredicate first,
        FailableIntPredicate second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(int value) {
        // Mode is final, so one instance never switches branches; for example, mode 1 always calls
        // d.
        switch (this.mode) {
            case 0:
                return FailableIntPredicate.a(this.first, this.second, value);
            default:
                return FailableIntPredicate.d(this.first, this.second, value);
        }
    }
}
