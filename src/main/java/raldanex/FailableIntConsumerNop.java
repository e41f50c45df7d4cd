/*
 * Implements FailableIntConsumer by forwarding each int to that interface's static helper b.
 */
package raldanex;

import hidden.org.apache.commons.lang3.function.FailableIntConsumer;

public final class FailableIntConsumerNop implements FailableIntConsumer {
    @Override
    public final void accept(int value) {
        FailableIntConsumer.b(value);
    }
}
