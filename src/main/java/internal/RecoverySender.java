/*
 * recover sends the request to the given terminal and reports through the handler's success,
 * failure or unknown method; it returns nothing itself.
 */
package internal;

import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;

import eu.elnerex.mapi.core.terminal.ExternalTerminal;

/**
 * Asks a terminal for the outcome of an earlier payment.
 */
public interface RecoverySender {
    void recover(TransactionRecoveryRequest transactionRecoveryRequest, ExternalTerminal externalTerminal, RecoveryResponseHandler callback);
}
