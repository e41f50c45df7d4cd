/*
 * Implements BooleanConsumer by forwarding each value to that interface's static helper b.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.BooleanConsumer;

public final class BooleanConsumerNop implements BooleanConsumer {
    @Override
    public final void accept(boolean value) {
        BooleanConsumer.b(value);
    }
}
