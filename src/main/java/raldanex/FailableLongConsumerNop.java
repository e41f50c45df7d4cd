/*
 * Implements FailableLongConsumer by forwarding each long to that interface's static helper b.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableLongConsumer;

public final class FailableLongConsumerNop implements FailableLongConsumer {
    @Override
    public final void accept(long value) {
        FailableLongConsumer.b(value);
    }
}
