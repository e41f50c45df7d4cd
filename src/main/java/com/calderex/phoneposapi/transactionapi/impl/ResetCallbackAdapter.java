/*
 * Wraps a client's EMV diagnosis callback so that on success or failure the owning transaction API
 * first finishes its operation, then the result is forwarded unchanged.
 */
package com.calderex.phoneposapi.transactionapi.impl;

import com.calderex.phoneposapi.transactionapi.data.TransactionApiErrorResponse;

import callback.EmvDiagnosisCallback;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ResetCallbackAdapter implements EmvDiagnosisCallback {

    final RecoveryApiImpl outer;

    final EmvDiagnosisCallback callback;

    @Override
    public void onEmvDiagnosisSuccess() {
        // Finishing first clears the busy flag before the client hears the result.
        outer.owner.finishOperation();
        callback.onEmvDiagnosisSuccess();
    }

    @Override
    public void onEmvDiagnosisFailed(TransactionApiErrorResponse transactionApiErrorResponse) {
        outer.owner.finishOperation();
        callback.onEmvDiagnosisFailed(transactionApiErrorResponse);
    }
}
