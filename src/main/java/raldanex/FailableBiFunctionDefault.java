/*
 * Implements FailableBiFunction by returning whatever the interface's static helper b produces for
 * both arguments.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableBiFunction;

public final class FailableBiFunctionDefault implements FailableBiFunction {
    @Override
    public final Object apply(Object t, Object u) {
        return FailableBiFunction.b(t, u);
    }
}
