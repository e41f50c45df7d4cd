/*
 * The success method has its own name, so one class can implement both consumers; a single onError
 * then serves both, since the signatures match.
 */
package transactions;

import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryErrorResponse;

/**
 * Answer to a transaction history report request (reply what 21): the service's JSON payload, or
 * the error.
 */
public interface TransactionReportConsumer {
    void onTransactionHistoryReport(String payload);

    void onError(TransactionHistoryErrorResponse errorResponse);
}
