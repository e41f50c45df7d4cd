/*
 * Implements FailableLongPredicate by holding two delegate predicates and an int mode. Each test
 * forwards both delegates and the value to static helper e when mode is 0, or to b for any other
 * mode.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableLongPredicate;

public final class FailableLongPredicateCombiner implements FailableLongPredicate {
    public final int mode;
    public final FailableLongPredicate first;
    public final FailableLongPredicate second;

    public FailableLongPredicateCombiner(
        FailableLongPredicate first,
        FailableLongPredicate second,
        int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(long value) {
        // Mode is read on every call but cannot change, so each instance sticks to one helper.
        switch (this.mode) {
            case 0:
                return FailableLongPredicate.e(this.first, this.second, value);
            default:
                return FailableLongPredicate.b(this.first, this.second, value);
        }
    }
}
