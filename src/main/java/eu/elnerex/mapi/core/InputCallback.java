/*
 * The two flags tell a skipped or aborted input apart from a completed one that carries
 * cashierInput.
 */
package eu.elnerex.mapi.core;

import eu.elnerex.mapi.core.payment.CashierInput;

/**
 * Answer of the merchant application to a cashier input request.
 */
public interface InputCallback {

    void execute(CashierInput cashierInput, boolean isSkipped, boolean isAborted);
}
