/*
 * Implements FailableDoubleConsumer by forwarding each double to that interface's static helper b.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class DoubleConsumerNop implements FailableDoubleConsumer {
    @Override
    public final void accept(double value) {
        FailableDoubleConsumer.b(value);
    }
}
