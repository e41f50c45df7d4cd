/*
 * Declares the history, recovery and log calls on top of the inherited period-closing operations.
 * Each history call takes a Context and a consumer, and it reports through that consumer rather
 * than through a return value.
 */
package transaction;

import android.content.Context;

import api.PeriodClosingService;

import callbacks.LogRequest;
import callbacks.RecoveryCallback;

import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryListRequest;
import com.calderex.phoneposapi.transactionapi.data.TransactionHistoryReportRequest;

import transactions.TransactionListConsumer;
import transactions.TransactionReportConsumer;

/**
 * The transaction side of the SDK service client: history, recovery and logs.
 */
public interface TransactionApi extends PeriodClosingService {

    void requestTransactionHistoryReport(TransactionHistoryReportRequest transactionHistoryReportRequest, TransactionReportConsumer historyReportCallback, Context context);

    void requestTransactionHistoryList(TransactionHistoryListRequest transactionHistoryListRequest, TransactionListConsumer historyCallback, Context context);

    /**
     * The count request reuses the list request type and the list consumer, so its answer also
     * arrives through onTransactionHistory.
     */
    void requestTransactionHistoryCount(TransactionHistoryListRequest request, TransactionListConsumer callback, Context context);

    void startRecovery(RecoveryCallback callback, Context context);

    /**
     * sendLog alone takes no callback or Context and returns nothing, so the caller learns nothing
     * of its outcome.
     */
    void sendLog(LogRequest logRequest);
}
