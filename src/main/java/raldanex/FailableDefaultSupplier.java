/*
 * Implements FailableSupplier by returning the result of that interface's static helper a.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableSupplier;

public final class FailableDefaultSupplier implements FailableSupplier {
    @Override
    public final Object get() {
        return FailableSupplier.a();
    }
}
