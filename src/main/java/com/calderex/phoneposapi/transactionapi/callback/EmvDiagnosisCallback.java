/*
 * Reports the outcome of an EMV diagnosis as plain success or failure, with no data attached.
 */
package com.calderex.phoneposapi.transactionapi.callback;

public interface EmvDiagnosisCallback {
    void onEmvDiagnosisSuccess();

    void onEmvDiagnosisFailure();
}
