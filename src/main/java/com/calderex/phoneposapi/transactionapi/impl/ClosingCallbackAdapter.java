/*
 * Wraps a client's period-closing callback so that, on either outcome, the owning transaction API
 * finishes its operation first and then forwards the result unchanged.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.transactionapi.data.PeriodClosingResult;
import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;

import callback.PeriodClosingCallback;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ClosingCallbackAdapter implements PeriodClosingCallback {

    final RecoveryApiImpl outer;

    final PeriodClosingCallback callback;

    @Override
    public void onPeriodClosingFailed(TransactionApiErrorResponse transactionApiErrorResponse) {
        // Finishing first clears the busy flag, so the client can start another operation from
        // inside this callback without being rejected as busy.
        outer.owner.finishOperation();
        callback.onPeriodClosingFailed(transactionApiErrorResponse);
    }

    @Override
    public void onPeriodClosingSuccess(PeriodClosingResult periodClosingResult) {
        outer.owner.finishOperation();
        callback.onPeriodClosingSuccess(periodClosingResult);
    }

}
