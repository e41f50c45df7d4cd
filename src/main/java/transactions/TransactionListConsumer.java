/*
 * Success and failure arrive through separate methods; with two abstract methods it cannot be a
 * lambda, so callers implement it as a class.
 */
package transactions;

import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryErrorResponse;

/**
 * Answer to a transaction history list or count request (reply what 21): the service's JSON
 * payload, or the error.
 */
public interface TransactionListConsumer {
    void onTransactionHistory(String payload);

    void onError(TransactionHistoryErrorResponse errorResponse);
}
