/*
 * Provides period closing, EMV diagnosis and the last recovery request on top of a
 * LowLevelTransactionApi, sharing its busy flag and gap timing. Both operations are rejected while
 * the owner is busy; otherwise they go through owner.startNextOperation, and their callback
 * adapters call finishOperation before forwarding the result. The last recovery request is read
 * from the owner's local history.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import android.content.Context;

import com.calderex.phoneposapi.transactionapi.data.LocalTransactionHistoryItem;
import com.calderex.phoneposapi.transactionapi.data.TransactionRecoveryRequest;
import com.calderex.phoneposapi.transactionapi.factory.TransactionResponseFactory;

import api.PeriodClosingService;
import api.RecoveryApi;
import callback.EmvDiagnosisCallback;
import callback.PeriodClosingCallback;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class RecoveryApiImpl implements RecoveryApi {

    /**
     * Package-visible so ClosingCallbackAdapter and ResetCallbackAdapter can reach
     * finishOperation.
     */
    final LowLevelTransactionApi owner;

    @Override
    public boolean isSupported() {
        throw new UnsupportedOperationException(LowLevelTransactionApi.DEPRECATED_MESSAGE);
    }

    @Override
    public PeriodClosingService getPeriodClosingService() {
        throw new UnsupportedOperationException(LowLevelTransactionApi.DEPRECATED_MESSAGE);

    }

    @Override
    public TransactionRecoveryRequest getLastRecoveryRequest() {
        LocalTransactionHistoryItem item = owner.transactionHistory.getLastItem();
        // Returns null both for empty history and for a newest item that has no request id.
        if (item == null || item.getRequestId() == null) {
            owner.log("no last transaction found, returning null");
            return null;
        } else {
            owner.log("get last transaction request called " + item.getRequestId());
            // The second argument is true exactly when the newest item reports it is not yet
            // resolved.
            return new TransactionRecoveryRequest(item.getRequestId(), item.isResolved() == false);
        }
    }

    @Override
    public void requestEmvDiagnosis(EmvDiagnosisCallback emvDiagnosisCallback, Context context) {
        if (owner.isOperationInProgress()) {
            emvDiagnosisCallback.onEmvDiagnosisFailed(TransactionResponseFactory.anotherOperationInProgressResponse());
            return;
        }
        // Posted like a transaction, so it also waits out the minimum gap since the last operation
        // finished.
        owner.startNextOperation(() -> resetTerminal(emvDiagnosisCallback));
    }

    @Override
    public void requestPeriodClosing(PeriodClosingCallback periodClosingCallback, Context context) {
        if (owner.isOperationInProgress()) {
            periodClosingCallback.onPeriodClosingFailed(TransactionResponseFactory.anotherOperationInProgressResponse());
            return;
        }
        owner.startNextOperation(() -> closePeriod(periodClosingCallback));
    }

    private void closePeriod(PeriodClosingCallback periodClosingCallback) {
        // A new handler and a freshly built terminal are used for each closing; the adapter
        // releases the owner's busy flag on either outcome.
        new PeriodClosingHandler().startPeriodClosing(owner.createTerminal(), new ClosingCallbackAdapter(this, periodClosingCallback));
    }

    private void resetTerminal(EmvDiagnosisCallback emvDiagnosisCallback) {
        // Runs EMV diagnosis; the adapter frees the owner for the next operation.
        new EmvDiagnosisHandler().runDiagnosis(owner.createTerminal(), new ResetCallbackAdapter(this, emvDiagnosisCallback));
    }

}
