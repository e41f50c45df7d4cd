/*
 * Mutable holder pairing a transaction status with a period closing result. Both start null, and
 * each getter returns the value last passed to its setter, with no checks on it.
 */
package com.calderex.garnomex;

import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionStatus;

public final class PeriodClosingState {
    private TransactionStatus transactionStatus;
    private PeriodClosingResult periodClosingResult;

    public static final int STABLE = 8;

    public final PeriodClosingResult getPeriodClosingResult() {
        return periodClosingResult;
    }

    public final TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public final void setPeriodClosingResult(PeriodClosingResult value) {
        periodClosingResult = value;
    }

    public final void setTransactionStatus(TransactionStatus value) {
        transactionStatus = value;
    }
}
