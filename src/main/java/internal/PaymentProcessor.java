/*
 * pay sends the request to the given terminal and reports the outcome later through the callback;
 * the returned id identifies the request that was sent.
 */
package internal;

import com.calderex.phoneposapi.transactionapi.data.TransactionRequest;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;

/**
 * Sends a payment to a terminal; returns the request id of the payment sent.
 */
public interface PaymentProcessor {
    String pay(TransactionRequest transactionRequest, ExternalTerminal externalTerminal, PaymentCallback callback);
}
